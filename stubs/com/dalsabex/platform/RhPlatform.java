// Stand-in for the channel's sign-in and billing SDK: test accounts, unpaid unless a test sets paid, records calls.
package com.dalsabex.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dalsabex.PayParams;
import com.dalsabex.RhToken;
import com.dalsabex.data.RoleInfo;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RhPlatform {
	private static RhPlatform instance = new RhPlatform();
	public final List<String> calls = new CopyOnWriteArrayList<String>();
	public RoleInfo roleInfo;
	public PayParams payParams;
	private long uid = 10001;
	private boolean paid;
	private RhInitListener initListener;
	private RhLoginListener loginListener;
	private RhLogoutListener logoutListener;
	private RhSwitchAccountListener switchAccountListener;
	private RhPayListener payListener;
	private RhExitListener exitListener;

	public static RhPlatform getInstance() { return instance; }
	public static void reset() { instance = new RhPlatform(); }
	public void setPaid(boolean paid) { this.paid = paid; }
	public void setInitListener(RhInitListener listener) { initListener = listener; }
	public void setLoginListener(RhLoginListener listener) { loginListener = listener; }
	public void setLogoutListener(RhLogoutListener listener) { logoutListener = listener; }
	public void setSwitchAccountListener(RhSwitchAccountListener listener) { switchAccountListener = listener; }
	public void setPayListener(RhPayListener listener) { payListener = listener; }
	public void setExitListener(RhExitListener listener) { exitListener = listener; }
	public boolean hasAccountCenter() { return true; }
	public boolean hasExitGameDialog() { return true; }

	public void init(Activity activity) { calls.add("init"); initListener.onSuccess(); }
	public void login(Activity activity) { calls.add("login"); loginListener.onSuccess(account()); }
	public void logout(Activity activity) { calls.add("logout"); logoutListener.onSuccess(); }

	// The account center switches to the next account.
	public void showAccountCenter(Activity activity) {
		calls.add("showAccountCenter");
		uid++;
		switchAccountListener.onSuccess(account());
	}

	public void pay(Activity activity, PayParams params) {
		calls.add("pay");
		payParams = params;
		if (paid) {
			payListener.onSuccess();
		} else {
			payListener.onFailed("unpaid");
		}
	}

	// The exit dialog is confirmed.
	public void exit(Activity activity) { calls.add("exit"); exitListener.onSuccess(); }
	public void createNewRole(Activity activity, RoleInfo role) { record("createNewRole", role); }
	public void enterGame(Activity activity, RoleInfo role) { record("enterGame", role); }
	public void roleLevelUp(Activity activity, RoleInfo role) { record("roleLevelUp", role); }
	public void onCreate(Activity activity) { calls.add("onCreate"); }
	public void onStart(Activity activity) { calls.add("onStart"); }
	public void onPause(Activity activity) { calls.add("onPause"); }
	public void onResume(Activity activity) { calls.add("onResume"); }
	public void onStop(Activity activity) { calls.add("onStop"); }
	public void onDestroy(Activity activity) { calls.add("onDestroy"); }
	public void onRestart(Activity activity) { calls.add("onRestart"); }
	public void onNewIntent(Activity activity, Intent intent) { calls.add("onNewIntent"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }
	public void onConfigurationChanged(Activity activity, Configuration newConfig) { calls.add("onConfigurationChanged"); }
	public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { calls.add("onRequestPermissionResult"); }

	private void record(String call, RoleInfo role) {
		calls.add(call);
		roleInfo = role;
	}

	private RhToken account() { return new RhToken(UUID.randomUUID().toString(), uid); }
}
