/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zalbefen.mobileguard.benchmark;

public class StorageTest {
}
