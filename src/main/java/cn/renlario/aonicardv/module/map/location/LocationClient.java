/*
 * Wraps the system location service: locationSetting picks GPS at 2000 ms, then startLocation
 * turns each platform fix into the app's Location bean and passes it to every listener in the
 * order added.
 */
package cn.renlario.aonicardv.module.map.location;

import android.content.Context;
import android.location.LocationManager;

import cn.renlario.aonicardv.bean.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager locationManager;
    private final List<OnLocationListener> listeners = new ArrayList<>();
    private String provider;
    private long interval;

    public LocationClient(Context context) {
        locationManager = context.getSystemService(LocationManager.class);
    }

    public void addLocationListener(OnLocationListener listener) {
        listeners.add(listener);
    }

    public void locationSetting() {
        provider = LocationManager.GPS_PROVIDER;
        interval = 2000;
    }

    /**
     * Call locationSetting first, or provider is still null.
     */
    public void startLocation() {
        locationManager.requestLocationUpdates(provider, interval, 0, location -> {
            // Formats the fix's epoch millis as yyyy-MM-dd HH:mm:ss in the default time zone.
            String time = String.format("%tF %<tT", location.getTime());
            Location fix = new Location(location.getLatitude(), location.getLongitude(), time);
            listeners.forEach(listener -> listener.onLocationChanged(fix));
        });
    }
}
