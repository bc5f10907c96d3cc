package com.zalbefen.mobileguard.module.virus;

/**
 * 病毒实体类
 */
public class VirusEntry {

}
