package com.zalbefen.mobileguard.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * File helpers: delete, size, append text, read lines.
 */
public class FileUtil {

	/** Deletes a file or a folder with all it holds. */
	public static boolean deleteFile(String path) {
		return path != null && deleteRecursively(new File(path));
	}

	public static boolean deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		return file.delete();
	}

	/** Bytes in a file or, for a folder, in all the files under it. */
	public static long getTotalSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getTotalSize(child);
		}
		return size;
	}

	/** Appends the text as one line to the file, making its folder; false on failure. */
	public static boolean saveText(String content, String path) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileWriter writer = null;
		try {
			writer = new FileWriter(file, true);
			writer.write(content);
			writer.write("\n");
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** The file's text, a newline after each line; "" if it can't be read. */
	public static String readFileToString(String path) {
		StringBuilder text = new StringBuilder();
		try {
			for (String line : readLines(new FileInputStream(path), new ArrayList<String>())) {
				text.append(line).append('\n');
			}
		} catch (IOException e) {
			LogUtil.logException("FileUtil", e);
		}
		return text.toString();
	}

	/** Adds each line of the stream to the list, then closes the stream. */
	public static List<String> readLines(InputStream in, List<String> lines) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} finally {
			reader.close();
		}
		return lines;
	}

	/** The lines of a file in the app's files folder, one keyword a line. */
	public static List<String> readDecodedKeys(Context context, String fileName) throws IOException {
		return readLines(context.openFileInput(fileName), new ArrayList<String>());
	}

	/** The lines of a raw resource; empty if it can't be read. */
	public static List<String> readRawLines(Context context, int rawId) {
		List<String> lines = new ArrayList<String>();
		try {
			readLines(context.getResources().openRawResource(rawId), lines);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lines;
	}

	/** Now, as "yyyy-MM-dd HH:mm:ss". */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}
}
