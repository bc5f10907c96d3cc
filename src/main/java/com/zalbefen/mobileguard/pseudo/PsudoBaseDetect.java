package com.zalbefen.mobileguard.pseudo;

import com.zalbefen.mobileguard.SecurityApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PsudoBaseDetect {

	static {
		System.loadLibrary("psudo");
	}


	public static synchronized String getDatabasePath() {
		String dir = SecurityApplication.appContext.getFilesDir().getParent() + File.separator + "databases";
		final File file = new File(dir, "pseduo.db");
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {

			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						copyStream(SecurityApplication.appContext.getAssets().open("pseudo/pb.db"),
								new FileOutputStream(file));

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}).start();

		}

		return "";
	}

	public static void copyStream(InputStream source, OutputStream dest) throws IOException {
		byte[] buffeer = new byte[1024];

		int length = 0;

		while ((length = source.read(buffeer)) > 0) {
			dest.write(buffeer, 0, length);

		}

		source.close();
		dest.close();
	}

	public static native int isLegal(String pkg, int versionCode, int resVersion);
}
