/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.zalbefen.mobileguard.module.priva;

public class PrivaCallEntry {
}
