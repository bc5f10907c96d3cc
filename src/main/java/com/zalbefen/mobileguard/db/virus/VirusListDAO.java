/*
 * Declares an empty class with no fields or methods.
 */
package com.zalbefen.mobileguard.db.virus;

public class VirusListDAO {

}
