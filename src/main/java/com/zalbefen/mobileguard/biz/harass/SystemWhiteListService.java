/*
 * Loads two raw text resources, white_list and refuse_list, into one in-memory list of numbers
 * when the singleton is first created. Each line becomes one entry. Lines are stored exactly as
 * read, with no trimming, so blank lines become empty entries. Both files feed the same list, so
 * the list does not record which file an entry came from.
 */
package com.zalbefen.mobileguard.biz.harass;

import android.content.Context;
import android.content.res.Resources;

import com.zalbefen.mobileguard.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SystemWhiteListService {

	private List<String> whiteNumbers;

	private static SystemWhiteListService instance;

	private SystemWhiteListService(Context context) throws IOException {
		whiteNumbers = new ArrayList<String>();
		Resources res = context.getResources();
		InputStream is = res.openRawResource(R.raw.white_list);
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line = null;
		while ((line = reader.readLine()) != null) {
			whiteNumbers.add(line);
		}
		reader.close();

		is = res.openRawResource(R.raw.refuse_list);
		reader = new BufferedReader(new InputStreamReader(is));
		line = null;
		while ((line = reader.readLine()) != null) {
			whiteNumbers.add(line);
		}
		reader.close();
	}

	/**
	 * An IOException from either resource propagates and leaves instance null, so the next call
	 * retries the whole load.
	 */
	public static SystemWhiteListService getInstance(Context context)
			throws IOException {
		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}
		if (instance == null) {
			instance = new SystemWhiteListService(context);
		}
		return instance;
	}

}
