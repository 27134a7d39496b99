/*
 * Shared fixtures for the SDK tests plus one test that walks the game through every feature once.
 * Game sets JumpSDK's activity, starts initSdk with the static params and forwards each lifecycle
 * and result call to the ActivityCallbackAdapter that JumpSDK holds at that moment. params,
 * server, order and role build the inputs, with merchant keys on the server matching the keys in
 * params so signs check out. until and await pump the main looper so callbacks posted from HTTP
 * threads are delivered, and await consumes the line it matches.
 */
package com.sollazo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import appserver.AppServer;

import com.jumpw.sdk.ActivityCallbackAdapter;
import com.jumpw.sdk.JumpSDK;
import com.jumpw.sdk.PayParams;
import com.jumpw.sdk.SDKParams;
import com.jumpw.sdk.UserExtraData;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Example run: the game calls each ChangWeiSDK feature against the stub app server, printing each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	/**
	 * Bound by server(); every user stops its server in finally or tearDown, or the next bind on
	 * this port fails. The spare server in the tests uses PORT + 1.
	 */
	public static final int PORT = 18765;
	// The SDKParams that the game hands initSdk.
	public static SDKParams params = params();

	// The game activity: hands JumpSDK the activity, starts initSdk and forwards its lifecycle.
	public static class Game extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Set before initSdk so anything reading JumpSDK.getContext during init finds this
			// activity.
			JumpSDK.getInstance().setContext(this);
			ChangWeiSDK.getInstance().initSdk(this, params);
			callback().onCreate();
		}

		@Override
		protected void onStart() { super.onStart(); callback().onStart(); }
		@Override
		protected void onResume() { super.onResume(); callback().onResume(); }
		@Override
		protected void onPause() { super.onPause(); callback().onPause(); }
		@Override
		protected void onStop() { super.onStop(); callback().onStop(); }
		@Override
		protected void onRestart() { super.onRestart(); callback().onRestart(); }
		@Override
		protected void onDestroy() { super.onDestroy(); callback().onDestroy(); }
		@Override
		protected void onNewIntent(Intent intent) { super.onNewIntent(intent); callback().onNewIntent(intent); }

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			callback().onActivityResult(requestCode, resultCode, data);
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			callback().onConfigurationChanged(newConfig);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			callback().onRequestPermissionResult(requestCode, permissions, grantResults);
		}

		/**
		 * Looked up on each call rather than cached, so an adapter installed with
		 * setActivityCallback during initSdk receives onCreate and every later event.
		 */
		private static ActivityCallbackAdapter callback() { return JumpSDK.getInstance().getActivityCallback(); }
	}

	/**
	 * A new map on each call, since tests put their own values into it.
	 */
	public static SDKParams params() {
		SDKParams params = new SDKParams();
		params.put("MerId", "1001");
		params.put("ChannelId", "24");
		params.put("GameID", "300");
		params.put("appLoginkey", "login-key");
		params.put("appPaykey", "pay-key");
		params.put("environment", "1");
		return params;
	}

	public static AppServer server() throws IOException {
		// Same MerId and keys as params(), so login and order signs match; the announcement is
		// keyed by GameID 300.
		AppServer server = new AppServer(PORT).merchant("1001", "login-key", "pay-key");
		server.announcements.put("300", "Server maintenance at 04:00");
		return server;
	}

	public static PayParams order() {
		PayParams pay = new PayParams();
		pay.price = 6;
		pay.currencyPoint = 10;
		pay.buyNum = 1;
		pay.gameGuid = "7";
		pay.productId = "gems60";
		return pay;
	}

	public static UserExtraData role(int dataType) {
		UserExtraData role = new UserExtraData();
		role.dataType = dataType;
		role.roleID = "r1";
		role.serverID = 7;
		return role;
	}

	// Runs the main looper until the condition holds, for 10 s at most.
	public static void until(BooleanSupplier condition) {
		// Checks before each round, so a condition already true returns without idling; otherwise
		// idles the main looper and parks 20,000,000 ns (20 ms) between checks. After 10,000 ms it
		// fails, listing the callbacks seen so far.
		for (long deadline = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); LockSupport.parkNanos(20000000)) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out; callbacks: " + JumpSDK.getInstance().callbacks);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// Waits for a callback line that starts with prefix and takes it from the list.
	public static String await(String prefix) {
		// A one-element array, because the lambda cannot assign a local variable.
		String[] found = new String[1];
		until(() -> {
			for (String line : JumpSDK.getInstance().callbacks) {
				// Iteration runs over a snapshot of the CopyOnWriteArrayList, so removing inside
				// the loop is allowed; remove returning true means this call took the line.
				if (line.startsWith(prefix) && JumpSDK.getInstance().callbacks.remove(line)) {
					found[0] = line;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	@Test
	public void play() throws Exception {
		AppServer server = server();
		try {
			Game game = Robolectric.buildActivity(Game.class).setup().get();
			ChangWeiSDK sdk = ChangWeiSDK.getInstance();
			await("onResult 1 ");
			sdk.login();
			// No trailing space, so this matches any login result line.
			await("onLoginResult");
			sdk.pay(order());
			await("onResult 11 ");
			// Role data gives the game no callback, so nothing is awaited here.
			sdk.submitRoleData(role(3));
			sdk.getProclamation();
			await("onResult 36 ");
			File shot = File.createTempFile("shot", ".png");
			sdk.shareFile(shot.getPath(), "Join me", false);
			ShadowActivity activity = shadowOf(game);
			// Stands in for the share app returning, which sends the result back through
			// Game.onActivityResult.
			activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
			await("onResult 23 ");
			sdk.showUserCenter();
			await("onLoginResult");
			sdk.switchLogin();
			await("onLoginResult");
			sdk.logout();
			await("onLogout");
		} finally {
			server.stop();
		}
	}
}
