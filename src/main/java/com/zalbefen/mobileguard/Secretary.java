/*
 * Declares an empty Secretary class with no fields or methods.
 */
package com.zalbefen.mobileguard;

public class Secretary {

}
