/*
 * Holds the name evdata in a public, mutable static field.
 */
package com.zalbefen.mobileguard.database;

public class VirusDatabase {
	public static String evDataName="evdata";
}
