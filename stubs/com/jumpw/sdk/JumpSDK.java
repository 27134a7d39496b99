// Stand-in for the game's SDK framework (the host): holds the game activity, prints and keeps each callback.
package com.jumpw.sdk;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JumpSDK {
	private static JumpSDK instance = new JumpSDK();
	public final List<String> callbacks = new CopyOnWriteArrayList<String>();
	private Activity mContext;
	private ActivityCallbackAdapter mActivityCallback = new ActivityCallbackAdapter();

	public static JumpSDK getInstance() { return instance; }
	public static void reset() { instance = new JumpSDK(); }
	public Activity getContext() { return mContext; }
	public void setContext(Activity activity) { mContext = activity; }
	public String getImei() { return "860000000000001"; }
	public ActivityCallbackAdapter getActivityCallback() { return mActivityCallback; }
	public void setActivityCallback(ActivityCallbackAdapter callback) { mActivityCallback = callback; }
	public void onResult(int code, String msg) { callback("onResult " + code + " " + msg); }
	public void onLoginResult(String json) { callback("onLoginResult " + json); }
	public void onLogout() { callback("onLogout"); }

	private void callback(String line) {
		System.out.println("JumpSDK." + line);
		callbacks.add(line);
	}
}
