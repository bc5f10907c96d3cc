/*
 * Loads the psudo native library, exposes a native legality check and finds the path of a bundled
 * database. On first use getDatabasePath copies the asset pseudo/pb.db into the app's databases
 * directory through a temp file that is then renamed into place. Callers get either the path of
 * the finished file or an empty string.
 */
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
		// Loaded in the static initialiser so isLegal is bound before any call; if the load fails,
		// the class cannot be initialised.
		System.loadLibrary("psudo");
	}


	/**
	 * Synchronized so that two first-time callers cannot write the same temp file at once.
	 */
	public static synchronized String getDatabasePath() {
		String dir = SecurityApplication.appContext.getFilesDir().getParent() + File.separator + "databases";
		final File file = new File(dir, "pseduo.db");
		final File tmp = new File(dir, "pseduo.db.tmp");
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {

			// The copy runs on its own thread, but the join below blocks the caller until it ends,
			// so the method still returns synchronously.
			Thread copier = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						tmp.getParentFile().mkdirs();
						copyStream(SecurityApplication.appContext.getAssets().open("pseudo/pb.db"),
								new FileOutputStream(tmp));
						// If the rename fails, the temp file is removed and the exists check below
						// fails, so the method returns an empty string.
						if (!tmp.renameTo(file)) {
							tmp.delete();
						}

					} catch (FileNotFoundException e) {
						e.printStackTrace();
						tmp.delete();
					} catch (IOException e) {
						e.printStackTrace();
						tmp.delete();
					}

				}
			});
			copier.start();
			try {
				copier.join();
			} catch (InterruptedException e) {
				// If the wait is interrupted, the interrupt flag is restored; the file may not
				// exist yet, so the method can return an empty string.
				Thread.currentThread().interrupt();
			}
			if (file.exists()) {
				return file.getAbsolutePath();
			}

		}

		// An empty string means the copy failed or was not finished in time.
		return "";
	}

	/**
	 * Takes ownership of both streams and closes them once the copy loop ends.
	 */
	public static void copyStream(InputStream source, OutputStream dest) throws IOException {
		byte[] buffer = new byte[1024];

		int length = 0;

		// read returns -1 at end of stream; each chunk of up to 1024 bytes is written as it is
		// read.
		while ((length = source.read(buffer)) > 0) {
			dest.write(buffer, 0, length);

		}

		source.close();
		dest.close();
	}

	/**
	 * Needs the psudo library loaded by the static block above.
	 */
	public static native int isLegal(String pkg, int versionCode, int resVersion);
}
