/*
 * Callback LocationClient invokes once per fix, for each registered listener.
 */
package cn.renlario.aonicardv.module.map.location;

import cn.renlario.aonicardv.bean.Location;

public interface OnLocationListener {

    void onLocationChanged(Location location);
}
