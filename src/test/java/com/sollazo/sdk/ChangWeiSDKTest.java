/*
 * Robolectric tests that drive each ChangWeiSDK entry point from the Game activity against a
 * loopback AppServer and the RhPlatform and JumpSDK stubs, then check what reached them. setUp
 * resets both stub singletons and builds a fresh params map and server, and tearDown stops the
 * server so the fixed port is free for the next test. Results come back as text lines in
 * JumpSDK.callbacks, and await removes the line it matches, so a second callback of the same kind
 * needs a second await. Most tests call start first, so every later call runs after init has
 * answered.
 */
package com.sollazo.sdk;

import static com.sollazo.sdk.ExampleGame.await;
import static com.sollazo.sdk.ExampleGame.params;
import static com.sollazo.sdk.ExampleGame.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import appserver.AppServer;

import com.dalsabex.PayParams;
import com.dalsabex.platform.RhPlatform;
import com.jumpw.sdk.JumpSDK;
import com.sollazo.sdk.ExampleGame.Game;

import java.io.File;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangWeiSDKTest {
	/**
	 * Loopback port 9, where no AppServer in these tests listens, so this stands for a config
	 * address that cannot be reached.
	 */
	private static final String DEAD = "http://127.0.0.1:9/config";
	/**
	 * Held across the test; setUp resets JumpSDK and RhPlatform but does nothing to this object.
	 */
	private final ChangWeiSDK sdk = ChangWeiSDK.getInstance();
	private List<String> platform;
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		JumpSDK.reset();
		RhPlatform.reset();
		// Must be read after reset, or it would be the list of the discarded instance and miss
		// every call.
		platform = RhPlatform.getInstance().calls;
		// Game.onCreate hands ExampleGame.params to initSdk, so a fresh map keeps one test's puts,
		// such as environment 2, out of the next test.
		params = ExampleGame.params();
		server = ExampleGame.server();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * setup runs create, start and resume, which starts initSdk; returning only after the result
	 * line with code 1 lets later calls rely on a finished init.
	 */
	private ActivityController<Game> start() {
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		await("onResult 1 ");
		return game;
	}

	private void login() {
		sdk.login();
		await("onLoginResult ");
	}

	/**
	 * Reports arrive over HTTP off the main thread, so this polls until the first one is stored.
	 */
	private static Map<String, String> report(AppServer at) {
		until(() -> !at.reports.isEmpty());
		return at.reports.get(0);
	}

	@Test
	public void initReportsStartWithBundledConfig() {
		start();
		// Default params set no config URL, yet the report reaches this server; the expected
		// MerId, GameID and channelId are the values params() puts under MerId, GameID and
		// ChannelId.
		Map<String, String> report = report(server);
		assertEquals("30001 1001 300 24", report.get("serviceCode") + " " + report.get("MerId") + " " + report.get("GameID") + " "
				+ report.get("channelId"));
	}

	@Test
	public void environment2TakesSpareConfigThenBundled() throws Exception {
		AppServer spare = new AppServer(ExampleGame.PORT + 1);
		try {
			params.put("environment", "2");
			params.put("developersInfoUrl", DEAD);
			params.put("spareDevelopersInfoUrl", "http://127.0.0.1:" + (ExampleGame.PORT + 1) + "/config");
			start();
			assertEquals("30001", report(spare).get("serviceCode"));
			// The main server got nothing, so the dead primary URL was not followed by the bundled
			// config.
			assertTrue(server.reports.isEmpty());
			// With both URLs dead, the report is expected back on the main server.
			params.put("spareDevelopersInfoUrl", DEAD);
			start();
			assertEquals("30001", report(server).get("serviceCode"));
		} finally {
			spare.stop();
		}
	}

	@Test
	public void noNetworkOnlyToasts() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(Game.class).setup();
		// Runs what init posted to the main thread, including the toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络未连接,请检查网络设置", ShadowToast.getTextOfLatestToast());
		// Init is expected to stop at the toast: no platform call and no callback line.
		assertEquals("[] []", platform + " " + JumpSDK.getInstance().callbacks);
	}

	@Test
	public void loginVerifiedByServerReachesGame() throws Exception {
		start();
		sdk.login();
		// substring(14) drops the 14 characters of "onLoginResult " and leaves the JSON.
		JSONObject login = new JSONObject(await("onLoginResult ").substring(14));
		// The token handed to the game is the session the server minted, not the platform's token.
		assertEquals(server.sessions.get(0), login.getString("token"));
		assertEquals("860000000000001 24,Changwei", login.getString("deviceId") + " " + login.getString("extension"));
	}

	@Test
	public void loginRefusedOrServerDown() {
		start();
		// The server now signs with another login key, so its sign check fails and answers state
		// 1.
		server.merchant("1001", "other-key", "pay-key");
		sdk.login();
		await("onResult 5 ");
		server.stop();
		sdk.login();
		// With the server gone the game is expected to get code 6 and the toast.
		await("onResult 6 ");
		assertEquals("网络错误 (100000)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutAndSwitchLogin() {
		start();
		sdk.logout();
		await("onLogout");
		sdk.switchLogin();
		// A switch is expected to give a logout and then a new login result.
		await("onLogout");
		await("onLoginResult ");
	}

	@Test
	public void accountCenterSwitchVerifiesNewAccount() {
		start();
		login();
		sdk.showUserCenter();
		await("onLogout");
		// Index 1: the session from login() is index 0, and the account center's switch verifies a
		// second one.
		assertTrue(await("onLoginResult ").contains(server.sessions.get(1)));
	}

	@Test
	public void payCreatesSignedOrderThenPlatformPays() throws Exception {
		start();
		login();
		sdk.pay(ExampleGame.order());
		// The platform stub starts unpaid, so this pay ends in code 11 though the server accepted
		// the order.
		await("onResult 11 ");
		JSONObject order = server.orders.get(0);
		// 10001 is RhPlatform's first uid; gems60:1 joins productId and buyNum from order().
		assertEquals("60 10001 gems60:1", order.getInt("OrderAmt") + " " + order.getString("AccountName") + " " + order.getString("ItemInfo"));
		PayParams pay = RhPlatform.getInstance().payParams;
		// The server answers "CW" + (100000 + 1) for its first order, and that id reaches the
		// platform.
		assertEquals("CW100001 60.0", pay.cpOrderId + " " + pay.amount);
		RhPlatform.getInstance().setPaid(true);
		sdk.pay(ExampleGame.order());
		// The paid platform is expected to answer code 10.
		await("onResult 10 ");
	}

	@Test
	public void payRefusedOrServerDown() {
		start();
		login();
		// A different pay key makes the server's order sign check fail.
		server.merchant("1001", "login-key", "other-key");
		sdk.pay(ExampleGame.order());
		await("onResult 11 ");
		// A refused order must never reach the platform.
		assertFalse(platform.contains("pay"));
		server.stop();
		sdk.pay(ExampleGame.order());
		await("onResult 6 ");
	}

	@Test
	public void roleDataReachesPlatformAndReports() {
		start();
		for (int type : new int[] { 2, 3, 4, 1 }) {
			sdk.submitRoleData(ExampleGame.role(type));
		}
		// Each of the four types is expected to send one 30002 report for role r1.
		until(() -> server.reports.stream().filter(r -> "30002".equals(r.get("serviceCode")) && "r1".equals(r.get("roleId"))).count() == 4);
		// Type 1, sent last, adds no platform call after the three role calls.
		assertEquals("[createNewRole, enterGame, roleLevelUp]", platform.subList(platform.size() - 3, platform.size()).toString());
		assertEquals("r1 7", RhPlatform.getInstance().roleInfo.roleID + " " + RhPlatform.getInstance().roleInfo.serverID);
	}

	@Test
	public void proclamationOrNone() {
		start();
		sdk.getProclamation();
		assertEquals("onResult 36 Server maintenance at 04:00", await("onResult 36 "));
		server.announcements.clear();
		sdk.getProclamation();
		// An empty announcement for GameID 300 is expected to give code 37.
		await("onResult 37 ");
	}

	@Test
	public void shareResultComesBackThroughActivity() throws Exception {
		ShadowActivity game = shadowOf(start().get());
		// A real file, because ShareUtils fails a path that is not a file before sending.
		String file = File.createTempFile("shot", ".png").getPath();
		sdk.shareFile(file, "Join me", false);
		Intent send = game.getNextStartedActivityForResult().intent;
		assertEquals(file + " Join me", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getPath() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
		// RESULT_OK is expected to come back to the game as code 23.
		game.receiveResult(send, Activity.RESULT_OK, null);
		await("onResult 23 ");
		sdk.shareFile(file, "Join me", true);
		Intent chooser = game.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// RESULT_CANCELED gives code 24.
		game.receiveResult(chooser, Activity.RESULT_CANCELED, null);
		await("onResult 24 ");
		sdk.shareFile(file + ".gone", "Join me", false);
		// A missing file fails at once with no activity started, and the game sees the same code
		// 24 as a cancel.
		await("onResult 24 ");
		// Robolectric now throws ActivityNotFoundException for an intent no app resolves;
		// ShareUtils catches it and reports a failure.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		sdk.shareFile(file, "Join me", false);
		await("onResult 24 ");
	}

	@Test
	public void lifecycleReachesPlatform() {
		ActivityController<Game> game = start();
		game.pause().stop().restart().start().resume().newIntent(new Intent());
		// The controller has no step for these three, so the test calls them on the activity
		// itself.
		game.get().onActivityResult(1, Activity.RESULT_OK, null);
		game.get().onConfigurationChanged(new Configuration());
		game.get().onRequestPermissionsResult(1, new String[0], new int[0]);
		game.pause().stop().destroy();
		// containsAll checks presence, not order.
		assertTrue(platform.containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
				"onNewIntent", "onActivityResult", "onConfigurationChanged", "onRequestPermissionResult")));
	}

	@Test
	public void exitFinishesActivityAndEndsProcess() {
		Game game = start().get();
		// Allows everything but turns System.exit into an exception, so the JVM keeps running and
		// the test can inspect the activity.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			sdk.exit();
			fail("System.exit not called");
		} catch (SecurityException e) {
			assertTrue(game.isFinishing());
		} finally {
			// Cleared in finally so later tests run without this manager.
			System.setSecurityManager(null);
		}
	}
}
