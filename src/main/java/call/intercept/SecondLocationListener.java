package call.intercept;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.tencent.tmsecure.module.antitheft.LocationResolver;

public class SecondLocationListener implements LocationListener
{
	final LocationResolver resolver;

	public SecondLocationListener(LocationResolver resolver)
	{
		this.resolver = resolver;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Mirrors the first listener: reports the fix, then unregisters both listeners so no
		// further updates arrive.
		if (!LocationResolver.isFinished(resolver))
		{
			LocationResolver.getCallback(resolver).gotLocation(location);
			LocationResolver.getLocationManager(resolver).removeUpdates(this);
			LocationResolver.getLocationManager(resolver).removeUpdates(LocationResolver.getFirstListener(resolver));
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
