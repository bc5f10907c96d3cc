/*
 * An empty class with no fields or methods.
 */
package com.zalbefen.mobileguard.pseudo;

public class ZipUtil {
}
