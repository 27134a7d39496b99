// Replacement for the game SDK framework's SharedPreferences helper.
package com.jumpw.util.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
	public static void putString(Context context, String key, String value) { prefs(context).edit().putString(key, value).apply(); }
	public static String getString(Context context, String key, String defValue) { return prefs(context).getString(key, defValue); }

	private static SharedPreferences prefs(Context context) { return context.getSharedPreferences("jumpw_sp", Context.MODE_PRIVATE); }
}
