/*
 * Declares an empty public class, with no fields or methods.
 */
package com.zalbefen.mobileguard.service;

public class ServiceState {
}
