/*
 * Declares an empty SuspectCallback interface with no methods to implement.
 */
package com.zalbefen.mobileguard;

public interface SuspectCallback {

}
