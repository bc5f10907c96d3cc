/*
 * Holds a null static instance field and an empty list of Secretary objects.
 */
package com.zalbefen.mobileguard;

import java.util.ArrayList;

public class SecretaryStatck {
    private static SecretaryStatck instance = null;
    private ArrayList<Secretary> secretaries = new ArrayList<Secretary>();


}
