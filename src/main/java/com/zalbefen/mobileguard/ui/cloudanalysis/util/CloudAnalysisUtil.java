/*
 * Declares an empty public class that has no fields or methods.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.util;

public class CloudAnalysisUtil
{
}
