/*
 * Turns a device location into a city name through a Geocoder and keeps the last non-empty name in
 * the public static city field. The listener calls getCityFromLocation when the location changes
 * and when a provider is disabled. The lookup asks the Geocoder for one address, takes its
 * locality and drops the last character.
 */
package com.zalbefen.mobileguard;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class LocationUtils {

    /**
     * Made on the first lookup, for the application context.
     */
    private static Geocoder geocoder;

    /**
     * Written only by the listener, and only for a non-empty name, so a failed lookup keeps the
     * previous value; it stays null until the first success.
     */
    public static String city;

    /**
     * 定位监听器
     */
    private static final LocationListener locationListener = new LocationListener() {

        // Holds every lookup result, empty ones too; only non-empty results are copied into city.
        String lastCity;

        @Override
        public void onLocationChanged(Location location) {
            // 位置发生改变的时候触发此方法
            lastCity = getCityFromLocation(location);
            if (lastCity != null && lastCity.length() != 0) {
                city = lastCity;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // 当定位状态变化的时候触发此方法
        }

        @Override
        public void onProviderEnabled(String provider) {
            // 当用户打开当前定位方式的时候触发此方法
        }

        @Override
        public void onProviderDisabled(String provider) {
            // 当用户关闭当前定位方式的时候触发此方法
            lastCity = getCityFromLocation(null);
            if (lastCity != null && lastCity.length() != 0) {
                city = lastCity;
            }
        }

    };

    /**
     * 从经纬度获取对应的城市
     *
     * @param location 定位结果，可为 null
     * @return 对应的城市
     */
    static String getCityFromLocation(Location location) {
        // These defaults stay in place when location is null, so the Geocoder is still queried at
        // 0.0, 0.0.
        double lati = 0.0;
        double longit = 0.0;
        // 根据location的信息获取经纬度
        if (location != null) {
            lati = location.getLatitude();
            longit = location.getLongitude();
        } else {
            Log.e(LocationUtils.class.getName(), "无法获取地理信息");
        }
        List<Address> result = null;
        try {
            // 根据经纬度拿到城市信息
            if (geocoder == null) {
                // Built once and reused by later lookups.
                geocoder = new Geocoder(SecurityApplication.getAppContext());
            }
            // An IOException leaves result null, so the method then returns an empty string.
            result = geocoder.getFromLocation(lati, longit, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String myCity = "";
        if (result != null && result.size() > 0) {
            // At most one locality, since maxResults is 1; a null locality is skipped.
            for (int i = 0; i < result.size(); i++) {
                String locality = result.get(i).getLocality();
                if (locality != null) {
                    myCity += locality;
                }
            }
        }
        Log.e("LocationDebug", "我的地理位置为" + myCity);
        // The guard matters because substring(0, -1) would throw on an empty string; a
        // four-character locality comes back with three characters.
        if (myCity.length() != 0) {
            // 去掉末尾的一个字（如“市”）
            myCity = myCity.substring(0, myCity.length() - 1);
        }
        // Never null: empty when the lookup fails or no locality is found.
        return myCity;
    }

}
