package com.zalbefen.mobileguard.ui.cloudanalysis;

import org.json.JSONArray;

/**
 * Holds the parsed reply array and the listener that the network callbacks report to.
 */
public class AnalyzeTask {
	JSONArray messageBody;
	ICloudAnalysis callback;
}
