/*
 * Listener for analysis results. The shown callers pass true with null json when there is no
 * usable result.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis;

import org.json.JSONObject;

public interface ICloudAnalysis {
	public void onAnalysisResult(boolean flag,JSONObject json);
}
