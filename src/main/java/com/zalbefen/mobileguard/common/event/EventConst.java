/*
 * Declares an empty class with no constants or methods.
 */
package com.zalbefen.mobileguard.common.event;

public class EventConst {
}
