/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zalbefen.mobileguard.module.traffic;

public class AppTrafficUtils {

}
