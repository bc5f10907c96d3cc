/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zalbefen.mobileguard.util;

public class CalculateUtil {

}
