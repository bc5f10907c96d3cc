/*
 * Saves and reads single string values in a private preferences file named "radio".
 */
package com.zalbefen.mobileguard.ui.traffic;

import android.content.Context;
import android.content.SharedPreferences;

public class RadioSharedPreferences {
  public static void saveString(Context context,String key,String value){
	  SharedPreferences preferences=context.getSharedPreferences("radio", Context.MODE_PRIVATE);
	  SharedPreferences.Editor editor=preferences.edit();
	  editor.putString(key, value);
	  // commit writes synchronously, so the value is stored before saveString returns.
	  editor.commit();
  }
  
  public static String loadString(Context context,String key,String defaultValue){
	  SharedPreferences preferences=context.getSharedPreferences("radio", Context.MODE_PRIVATE);
	  // Gives defaultValue when the key has never been saved.
	  return preferences.getString(key, defaultValue);
  }
}
