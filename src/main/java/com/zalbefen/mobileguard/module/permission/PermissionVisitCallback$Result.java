/*
 * Shared answer slot: 0 allows, 1 denies.
 */
package com.zalbefen.mobileguard.module.permission;

public class PermissionVisitCallback$Result {
    public int value;
}
