/*
 * Static file helpers: the external storage root path, and a text write that creates missing
 * parent directories.
 */
package cn.renlario.aonicardv.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    public static String getSDPath(Context context) {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void writeFile(String path, String content, boolean append) throws IOException {
        // The path must have a parent component; mkdirs does nothing if the directory exists.
        new File(path).getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(path, append)) {
            writer.write(content);
        }
    }
}
