/*
 * Takes each location result from the client registered in SecurityApplication.onCreate and copies
 * it into the application. It writes a text summary into a buffer, adding fields when g() returns
 * 61 or 161. It then sets the shared currentCity from j(), stores latitude, longitude and address
 * through the application setters, and calls d() on the shared locationClient. The second callback
 * does nothing.
 */
package com.zalbefen.mobileguard;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zalbefen.mobileguard.util.LogUtil;

public class SecurityApplication$MyLocationListenner implements BDLocationListener {
    final SecurityApplication application;
    public SecurityApplication$MyLocationListenner(final SecurityApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void a(final BDLocation location) {
        // A null result returns before any shared state changes.
        if(location == null) {
            return;
        }

        StringBuffer buffer = new StringBuffer(256);
        buffer.append("time : ");
        buffer.append(location.b());
        buffer.append("\nerror code : ");
        buffer.append(location.g());
        buffer.append("\nlatitude : ");
        buffer.append(location.c());
        buffer.append("\nlontitude : ");
        buffer.append(location.d());
        buffer.append("\nradius : ");
        buffer.append(location.f());
        if(location.g() == 61) {
            buffer.append("\nspeed : ");
            buffer.append(location.e());
            buffer.append("\nsatellite : ");
            buffer.append(location.h());
        }
        else if(location.g() == 161) {
            buffer.append("\naddr : ");
            buffer.append(location.i());
        }

        buffer.append("\nsdk version : ").append(SecurityApplication.locationClient.b()).append("\nisCellChangeFlag : ").append(location.a());
        SecurityApplication.currentCity = location.j();
        // Only a city ending with the city string loses its last character and triggers
        // updateWeather, which looks up the city code by this trimmed name; otherwise currentCity
        // keeps the raw value, which may be null.
        if(SecurityApplication.currentCity != null && SecurityApplication.currentCity.endsWith(this.application.getString(R.string.city))) {
            SecurityApplication.currentCity = SecurityApplication.currentCity.substring(0, SecurityApplication.currentCity.length() - 1);
            this.application.updateWeather();
        }

        this.application.setLatitude(location.c());
        this.application.setLongitude(location.d());
        this.application.setAddress(location.i());
        LogUtil.error("zhaoliu", "location.getAddrStr()------------" + location.i());
        SecurityApplication.locationClient.d();
    }

    @Override
    public void b(final BDLocation location) {
    }
}
