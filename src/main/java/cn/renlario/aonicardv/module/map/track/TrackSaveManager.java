/*
 * Records location fixes as JSON lines in one text file per day, and stores or reads a
 * TrackInfoBean as JSON in an image's EXIF user comment. A single lazily created instance
 * registers itself as listener on the client passed to setLocationClient, which must run before
 * startTrackRecord. Each fix then flows into onLocationChanged, and the first one clears the
 * first-location flag both in memory and in preferences.
 */
package cn.renlario.aonicardv.module.map.track;

import cn.renlario.aonicardv.MyApplication;
import cn.renlario.aonicardv.bean.Location;
import cn.renlario.aonicardv.bean.TrackInfoBean;
import cn.renlario.aonicardv.module.map.location.LocationClient;
import cn.renlario.aonicardv.module.map.location.OnLocationListener;
import cn.renlario.aonicardv.util.FileUtils;
import cn.renlario.aonicardv.util.SpUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import it.sephiroth.android.library.exif2.ExifInterface;
import it.sephiroth.android.library.exif2.ExifTag;

import java.io.File;
import java.io.IOException;

public class TrackSaveManager implements OnLocationListener {

    private static TrackSaveManager trackSaveManager;
    public static final String TRACK_INFO_DIR = FileUtils.getSDPath(MyApplication.getInstance()) + "/diamond/track_info";
    public static final String TRACK_IMAGE_DIR = FileUtils.getSDPath(MyApplication.getInstance()) + "/diamond/track_image";
    public LocationClient locationClient;

    public static TrackSaveManager getInstance() {
        // The instance is created on the first call and reused after that.
        if (trackSaveManager == null) {
            trackSaveManager = new TrackSaveManager();
        }
        return trackSaveManager;
    }

    private TrackSaveManager() {
    }

    public void setLocationClient(LocationClient locationClient) {
        this.locationClient = locationClient;
        // The manager is registered before the client is configured, so every fix from
        // startLocation reaches onLocationChanged.
        this.locationClient.addLocationListener(this);
        this.locationClient.locationSetting();
    }

    public void startTrackRecord() {
        // Throws NullPointerException if setLocationClient was never called.
        this.locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Keeps the text before the last space, so "<day> <time>" yields "<day>" as the file
            // name. With no space, substring(0, -1) throws StringIndexOutOfBoundsException, which
            // the IOException catch does not handle.
            String date = location.getCurrentTrackTime().substring(0, location.getCurrentTrackTime().lastIndexOf(" "));
            // Appends, so each fix adds one JSON object on its own line.
            FileUtils.writeFile(TRACK_INFO_DIR + "/" + date + ".txt", new Gson().toJson(location) + "\n", true);
            if (MyApplication.isFirstLocation) {
                MyApplication.isFirstLocation = false;
                SpUtils.putBoolean("is_first_location", false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * save trackInfo to image by filepath
     */
    public static void saveTrackInfoToImage(String filePath, TrackInfoBean trackInfoBean) {
        try {
            File file = new File(filePath);
            // A missing file is skipped without any error.
            if (file.exists()) {
                ExifInterface exifInterface = new ExifInterface();
                String json = new Gson().toJson(trackInfoBean);
                ExifTag exifTag = exifInterface.buildTag(ExifInterface.TAG_USER_COMMENT, json);
                exifInterface.setTag(exifTag);
                exifInterface.writeExif(filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static TrackInfoBean getTrackInfoFromImage(String filePath) {
        try {
            ExifInterface exifInterface = new ExifInterface();
            exifInterface.readExif(filePath, ExifInterface.Options.OPTION_ALL);
            String trackInfo = exifInterface.getTagStringValue(ExifInterface.TAG_USER_COMMENT);
            Gson gson = new Gson();
            // Gson returns null when the tag is absent and trackInfo is null.
            return gson.fromJson(trackInfo, TrackInfoBean.class);
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Also reached after a read or parse failure.
        return null;
    }


}
