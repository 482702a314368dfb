package cn.renlario.aonicardv;

import android.app.Application;

public class MyApplication extends Application {

    private static MyApplication instance;
    public static boolean isFirstLocation = true;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
