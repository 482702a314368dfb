/*
 * Position and time with no accessors; the test fills and reads it through Gson.
 */
package cn.renlario.aonicardv.bean;

public class TrackInfoBean {

    private double latitude;
    private double longitude;
    private String time;
}
