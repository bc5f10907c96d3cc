package com.zalbefen.mobileguard.module.callrecorder;

/**
 * Declares no fields or methods.
 */
public class fdsf {

}
