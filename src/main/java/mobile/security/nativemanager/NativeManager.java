/*
 * Loads the native library cryfile once, when the class is first initialised.
 */
package mobile.security.nativemanager;

public class NativeManager {

	static{
		System.loadLibrary("cryfile");
	}
	
}
