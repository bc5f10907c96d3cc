/*
 * Declares no fields or methods, so it holds no state and performs no work.
 */
package com.zalbefen.mobileguard.database;

public class RegionsDal {
}
