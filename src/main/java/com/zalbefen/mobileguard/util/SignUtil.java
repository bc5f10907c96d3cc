/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalbefen.mobileguard.util;

public class SignUtil  {
}
