/*
 * Saves a boolean to the private config preferences; apply writes to disk asynchronously, and
 * MyApplication must already be created.
 */
package cn.renlario.aonicardv.util;

import cn.renlario.aonicardv.MyApplication;

public class SpUtils {

    public static void putBoolean(String key, boolean value) {
        MyApplication.getInstance().getSharedPreferences("config", MyApplication.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
