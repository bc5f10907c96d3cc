package com.zalbefen.mobileguard.module.virus;

/**
 * 病毒列表类
 */
public class VirusListEntry {

}
