package call.intercept;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.tencent.tmsecure.module.antitheft.LocationResolver;

public class FirstLocationListener implements LocationListener
{
	final LocationResolver resolver;

	public FirstLocationListener(LocationResolver resolver)
	{
		this.resolver = resolver;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Whichever listener gets a fix first reports it. The callback runs before this listener
		// and the second listener are unregistered.
		if (!LocationResolver.isFinished(resolver))
		{
			LocationResolver.getCallback(resolver).gotLocation(location);
			LocationResolver.getLocationManager(resolver).removeUpdates(this);
			//clean the location request.
			LocationResolver.getLocationManager(resolver).removeUpdates(LocationResolver.getSecondListener(resolver));
		}
	}

	@Override
	public void onProviderDisabled(String provider)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
}
