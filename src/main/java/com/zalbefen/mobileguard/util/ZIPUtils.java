package com.zalbefen.mobileguard.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip stream into a folder.
 */
public class ZIPUtils {

	/** Writes each entry of the zip under destDir (made if missing), then closes the stream. */
	public static void unzip(InputStream in, String destDir) throws IOException {
		unzip(in, destDir, true);
	}

	/** The same; a file already there is kept unless overwrite is set. */
	public static void unzip(InputStream in, String destDir, boolean overwrite) throws IOException {
		File dir = new File(destDir);
		dir.mkdirs();
		String root = dir.getCanonicalPath();
		ZipInputStream zip = new ZipInputStream(in);
		try {
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				File out = new File(dir, entry.getName());
				String path = out.getCanonicalPath();
				if (!path.equals(root) && !path.startsWith(root + File.separator)) {
					throw new IOException("Entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				if (!overwrite && out.exists()) {
					continue;
				}
				out.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(out);
				try {
					int n;
					while ((n = zip.read(buffer)) > 0) {
						os.write(buffer, 0, n);
					}
				} finally {
					os.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}
