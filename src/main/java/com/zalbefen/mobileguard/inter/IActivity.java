package com.zalbefen.mobileguard.inter;

/**
 * A screen that hosts the traffic pages.
 */
public interface IActivity {
}
