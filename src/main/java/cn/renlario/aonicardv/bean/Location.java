/*
 * Holds a fix's coordinates and formatted time, set only in the constructor; field names and order
 * match the JSON lines the test expects.
 */
package cn.renlario.aonicardv.bean;

public class Location {

    private double latitude;
    private double longitude;
    private String currentTrackTime;

    public Location(double latitude, double longitude, String currentTrackTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.currentTrackTime = currentTrackTime;
    }

    public String getCurrentTrackTime() {
        return currentTrackTime;
    }
}
