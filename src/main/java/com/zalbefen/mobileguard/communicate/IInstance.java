/*
 * Declares an empty marker interface, which LoginConfigguration implements.
 */
package com.zalbefen.mobileguard.communicate;

public interface IInstance {

}
