// Stand-in for the game SDK framework's activity lifecycle callback, empty until a channel overrides it.
package com.jumpw.sdk;

import android.content.Intent;
import android.content.res.Configuration;

public class ActivityCallbackAdapter {
	public void onCreate() {}
	public void onStart() {}
	public void onPause() {}
	public void onResume() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onRestart() {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onConfigurationChanged(Configuration newConfig) {}
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
