package com.zalbefen.mobileguard.support;

/**
 * Tab界面按下回退事件
 */
public interface ITabViewOnBackPressed {
}
