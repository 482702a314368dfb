/*
 * Robolectric tests for track recording and photo metadata: fake GPS fixes go through the shadow
 * location service, then the day file and first-location flags are checked; a temporary JPEG
 * checks that track info round-trips through its EXIF user comment.
 */
package cn.renlario.aonicardv.module.map.track;

import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Looper;

import cn.renlario.aonicardv.MyApplication;
import cn.renlario.aonicardv.bean.TrackInfoBean;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackSaveManagerTest {

    /**
     * Simulates a fix whose latitude equals second and returns the JSON line it should produce;
     * Timestamp.valueOf and the client's formatter both use the default time zone, so the time
     * string comes back unchanged.
     */
    private String fix(int second, String time) {
        Location fix = new Location("gps");
        fix.setLatitude(second);
        fix.setTime(Timestamp.valueOf(time).getTime());
        fix.setElapsedRealtimeNanos(second * 1000000000L);
        shadowOf(MyApplication.getInstance().getSystemService(LocationManager.class)).simulateLocation(fix);
        return "{\"latitude\":" + second + ".0,\"longitude\":0.0,\"currentTrackTime\":\"" + time + "\"}\n";
    }

    @Test
    public void recordsEachFixAsOneJsonLineInItsDayFile() throws Exception {
        String day = fix(10, "2026-12-16 08:00:00") + fix(20, "2026-12-16 23:59:59");
        // Fix callbacks are delivered through the main looper, so idling it hands over both fixes
        // before the file is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both fixes share a day, so they land in one file, appended in arrival order.
        assertEquals(day, Files.readString(Path.of(TrackSaveManager.TRACK_INFO_DIR, "2026-12-16.txt")));
        assertFalse(MyApplication.isFirstLocation);
        assertFalse(MyApplication.getInstance().getSharedPreferences("config", MyApplication.MODE_PRIVATE).getBoolean("is_first_location", true));
    }

    @Test
    public void savesTrackInfoIntoPhotoAndReadsItBack() throws Exception {
        String photo = File.createTempFile("photo", ".jpg").getPath();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(photo));
        // A blank JPEG has no user comment, and a non-JSON comment like Camera also yields null.
        assertNull(TrackSaveManager.getTrackInfoFromImage(photo));
        ExifInterface exif = new ExifInterface(photo);
        exif.setAttribute(ExifInterface.TAG_USER_COMMENT, "Camera");
        exif.saveAttributes();
        assertNull(TrackSaveManager.getTrackInfoFromImage(photo));
        String json = "{\"latitude\":1.5,\"longitude\":2.5,\"time\":\"08:00\"}";
        TrackSaveManager.saveTrackInfoToImage(photo, new Gson().fromJson(json, TrackInfoBean.class));
        assertEquals(json, new Gson().toJson(TrackSaveManager.getTrackInfoFromImage(photo)));
    }
}
