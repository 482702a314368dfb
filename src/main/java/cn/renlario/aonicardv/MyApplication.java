/*
 * Stores a static handle to the application and, on startup, gives the track saver a new location
 * client and starts recording.
 */
package cn.renlario.aonicardv;

import android.app.Application;

import cn.renlario.aonicardv.module.map.location.LocationClient;
import cn.renlario.aonicardv.module.map.track.TrackSaveManager;

public class MyApplication extends Application {

    private static MyApplication instance;
    /**
     * Starts true; the tests expect it false once fixes arrive.
     */
    public static boolean isFirstLocation = true;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TrackSaveManager.getInstance().setLocationClient(new LocationClient(this));
        TrackSaveManager.getInstance().startTrackRecord();
    }
}
