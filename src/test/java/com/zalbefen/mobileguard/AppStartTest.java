package com.zalbefen.mobileguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbefen.mobileguard.service.LockService;
import com.zalbefen.mobileguard.service.TrafficService;
import com.zalbefen.mobileguard.service.VirusloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private static List<String> startedServices(Application app) {
		List<String> names = new ArrayList<>();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
			names.add(i.getComponent().getClassName());
		}
		return names;
	}

	/** SecurityApplication.onCreate: the data files in place, the services and the screen receiver. */
	@Test
	public void startSetsUpDataFilesServicesAndScreenReceiver() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof SecurityApplication);
		assertTrue(startedServices(app).contains(TrafficService.class.getName()));

		// the background set-up: pb.db copied, regions.db unzipped, the two raw lists read
		File pseudo = new File(app.getFilesDir().getParent() + "/databases", "pseduo.db");
		File regionsFile = app.getDatabasePath("regions.db");
		for (int i = 0; i < 100 && !(pseudo.length() > 0 && regionsFile.exists()
				&& SecurityApplication.resourceFileList.contains("10086")); i++) {
			Thread.sleep(50);
		}
		assertTrue(SecurityApplication.resourceFileList.contains("10086"));
		assertTrue(pseudo.length() > 0);
		SQLiteDatabase regions = SQLiteDatabase.openDatabase(regionsFile.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = regions.rawQuery("SELECT city FROM areas WHERE areacode = ?", new String[] {"411"});
		assertTrue(c.moveToFirst());
		assertEquals("大连", c.getString(0));
		c.close();
		regions.close();

		// screen off: the lock service starts
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(startedServices(app).contains(LockService.class.getName()));
	}

	/** First use: VirusloadService loads the data and stops itself. */
	@Test
	public void virusLoadServiceStopsWhenTheDataIsLoaded() throws Exception {
		ServiceController<VirusloadService> service = Robolectric.buildService(VirusloadService.class).create().startCommand(0, 1);
		for (int i = 0; i < 200 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
