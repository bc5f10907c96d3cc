package com.zalbefen.mobileguard.module.callrecorder.broadcast;

/**
 * Declares no constants or other members.
 */
public class BroadcastConst {

}
