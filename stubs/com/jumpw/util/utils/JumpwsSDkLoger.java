// Replacement for the game SDK framework's logger: android.util.Log while debug is on.
package com.jumpw.util.utils;

import android.util.Log;

public class JumpwsSDkLoger {
	private static boolean debug = true;

	public static void setDebug(boolean on) { debug = on; }
	public static void i(String tag, String msg) { if (debug) Log.i(tag, msg); }
	public static void d(String tag, String msg) { if (debug) Log.d(tag, msg); }
	public static void e(String tag, String msg) { if (debug) Log.e(tag, msg); }
}
