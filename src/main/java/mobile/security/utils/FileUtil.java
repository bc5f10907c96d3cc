package mobile.security.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine's file helpers: util.FileUtil's, and lists read a line an entry.
 */
public class FileUtil extends com.zalbefen.mobileguard.util.FileUtil {

	/** The lines of a file in the app's files folder; empty if it can't be read. */
	public static List<String> loadStringList(Context context, String fileName) {
		try {
			return readDecodedKeys(context, fileName);
		} catch (IOException e) {
			return new ArrayList<String>();
		}
	}

	public static List<String> loadList(Context context, String fileName) {
		return loadStringList(context, fileName);
	}

	/** The lines of an asset file; empty if it can't be read. */
	public static ArrayList<String> readAssetLines(Context context, String fileName) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			readLines(context.getAssets().open(fileName), lines);
			return lines;
		} catch (IOException e) {
			return new ArrayList<String>();
		}
	}
}
