/*
 * Connects the game's JumpSDK calls to the RhPlatform SDK and to the app server. initSdk stores
 * the activity, registers the RhPlatform listeners and parses the channel parameters into
 * qudaoinfo. It then loads the developer-info XML into mNodeMap, downloading it when environment
 * is "2" and reading the bundled file otherwise, and only after that calls RhPlatform init and
 * sends a start-up data report. A RhPlatform login is checked by postServerVerify before
 * JumpSDK.onLoginResult is called, and pay first gets an order number from the app server before
 * it calls RhPlatform.pay. initSdk must run first, because nearly every other method reads
 * mActivity, qudaoinfo or mNodeMap.
 */
package com.sollazo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import com.sollazo.share.JumpwShareListener;
import com.sollazo.share.ShareUtils;
import com.jumpw.sdk.ActivityCallbackAdapter;
import com.jumpw.sdk.JumpSDK;
import com.jumpw.sdk.PayParams;
import com.jumpw.sdk.SDKParams;
import com.jumpw.sdk.UserExtraData;
import com.jumpw.util.bean.JPayInfo;
import com.jumpw.util.bean.JsonMsg;
import com.jumpw.util.bean.QuDaoAppInfo;
import com.jumpw.util.http.SdkHttpTask;
import com.jumpw.util.listener.SdkHttpListener;
import com.jumpw.util.utils.APNUtil;
import com.jumpw.util.utils.CommUtil;
import com.jumpw.util.utils.ConfigUtil;
import com.jumpw.util.utils.InfoToast;
import com.jumpw.util.utils.JumpwUtil;
import com.jumpw.util.utils.JumpwsSDkLoger;
import com.jumpw.util.utils.MD5Util;
import com.jumpw.util.utils.SpUtils;
import com.dalsabex.RhToken;
import com.dalsabex.data.RoleInfo;
import com.dalsabex.platform.RhExitListener;
import com.dalsabex.platform.RhInitListener;
import com.dalsabex.platform.RhLoginListener;
import com.dalsabex.platform.RhLogoutListener;
import com.dalsabex.platform.RhPayListener;
import com.dalsabex.platform.RhPlatform;
import com.dalsabex.platform.RhSwitchAccountListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jump.com.gameDataReport.GameDataReport;
import jump.com.proclamation.ProclamationListener;
import jump.com.proclamation.ProclamationUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.w3c.dom.NamedNodeMap;

/**
 * Singleton whose state is filled by initSdk. Results reach the game as numeric codes through
 * JumpSDK.onResult, or through onLoginResult and onLogout.
 */
public class ChangWeiSDK  {
	private static final String TAG = "ChangWeiSDK";

	/**
	 * Holds the values read by parseSDKParams. It stays null when initSdk returns early because
	 * there is no network, and the private getters below dereference it.
	 */
	private QuDaoAppInfo qudaoinfo = null;
	private Activity mActivity;
	private Context mContext;
	/**
	 * Parsed developer-info XML; every server URL is read from it through ConfigUtil. In
	 * environment "2" it is set only inside the download callback, so URL getters called before
	 * that callback runs see null.
	 */
	private NamedNodeMap mNodeMap;
	private static ChangWeiSDK mInstance = null;

	private ChangWeiSDK() {
	}

	/**
	 * Creates the instance on first call and returns the same object afterwards.
	 */
	public static ChangWeiSDK getInstance() {
		if (null == mInstance) {
			synchronized (ChangWeiSDK.class) {
				mInstance = new ChangWeiSDK();
			}
		}
		return mInstance;
	}

	public void initSdk(Activity context, SDKParams sdkParams) {
		mActivity = context;
		mContext = context;

		JumpwsSDkLoger.i(TAG, "set Listener");
		// Listeners are registered before the network check, so they exist even when the method
		// returns early below.
		setChangWeiListener();
		// Without a network the method shows a toast and returns. qudaoinfo, the config, the
		// RhPlatform init, the share setup and the lifecycle forwarding are then all skipped.
		if (!APNUtil.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, "网络未连接,请检查网络设置", Toast.LENGTH_LONG).show();
			return;
		}

		qudaoinfo = parseSDKParams(sdkParams);

		// For environment "2" the config comes from the primary or spare URL. On success it is
		// read from the downloaded path with mode 1; on cancel it falls back to the bundled file
		// with mode 0. Both paths then init RhPlatform and send the report, so here the init waits
		// for the download, while the share setup and the activity callback below are registered
		// at once.
		if (qudaoinfo.getEnvironment().equals("2")) {
			DownloadConfigParameterUtils.downConfigFile(mContext, getConfigServer(), getConfigSpareServer(),
					"changwei_developerInfo.xml", new SdkHttpListener() {

						@Override
						public void onResponse(String path) {
							mNodeMap = JumpwUtil.readConfigXml(mContext, path, 1);
							RhPlatform.getInstance().init(mActivity);
							initDataReport();
						}

						@Override
						public void onCancelled() {
							mNodeMap = JumpwUtil.readConfigXml(mContext, "changwei_developerInfo.xml", 0);
							RhPlatform.getInstance().init(mActivity);
							initDataReport();
						}
					});
		} else {
			mNodeMap = JumpwUtil.readConfigXml(mContext, "changwei_developerInfo.xml", 0);
			RhPlatform.getInstance().init(mActivity);
			initDataReport();
		}
		// Maps share results to game codes: success gives 23, failure and cancel both give 24 with
		// different messages, and any other code is ignored.
		ShareUtils.getInstance().initUMeng(JumpSDK.getInstance().getContext(), new JumpwShareListener() {

			@Override
			public void onResult(int code) {
				switch (code) {
				case CODE_SHARE_SUCCESS:
					JumpSDK.getInstance().onResult(23, "分享成功");
					break;
				case CODE_SHARE_FAIL:

					JumpSDK.getInstance().onResult(24, "分享失败");
					break;
				case CODE_SHARE_CANCEL:

					JumpSDK.getInstance().onResult(24, "分享取消");
					break;
				default:
					break;
				}
			}
		});
		
		// Forwards each host lifecycle event to RhPlatform, always passing the stored mActivity.
		// onActivityResult also goes to ShareUtils so that share flows can finish.
		JumpSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onCreate() {
				super.onCreate();
				RhPlatform.getInstance().onCreate(mActivity);
			}

			@Override
			public void onStart() {
				super.onStart();
				RhPlatform.getInstance().onStart(mActivity);
			}

			@Override
			public void onPause() {
				super.onPause();
				RhPlatform.getInstance().onPause(mActivity);
			}

			@Override
			public void onResume() {
				super.onResume(); 
				RhPlatform.getInstance().onResume(mActivity);
			}

			@Override
			public void onStop() {
				super.onStop();
				RhPlatform.getInstance().onStop(mActivity);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				RhPlatform.getInstance().onDestroy(mActivity);
			}

			@Override
			public void onRestart() {
				super.onRestart();
				RhPlatform.getInstance().onRestart(mActivity);
			}

			@Override
			public void onNewIntent(Intent intent) {
				super.onNewIntent(intent);
				RhPlatform.getInstance().onNewIntent(mActivity, intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				RhPlatform.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
				ShareUtils.getInstance().onActivityResult(JumpSDK.getInstance().getContext(), requestCode, resultCode, data);
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				super.onConfigurationChanged(newConfig);
				RhPlatform.getInstance().onConfigurationChanged(mActivity, newConfig);
			}

			@Override
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				super.onRequestPermissionResult(requestCode, permissions, grantResults);
				RhPlatform.getInstance().onRequestPermissionResult(mActivity, requestCode, permissions, grantResults);
			}
		});

	}

	
	
	/**
	 * Registers the six RhPlatform listeners for init, login, logout, account switch, pay and
	 * exit; the public methods below only trigger actions whose outcome arrives here. A successful
	 * init reports code 1, while an init failure is only logged, so the game gets no result for
	 * it.
	 */
	private void setChangWeiListener() {
		//初始化
		
		RhPlatform.getInstance().setInitListener(new RhInitListener() {

			@Override
			public void onSuccess() {
				JumpSDK.getInstance().onResult(1, " init success");
				JumpwsSDkLoger.d(TAG, "init success");
			}

			@Override
			public void onFailed(String msg) {
				JumpwsSDkLoger.d(TAG, "initialize onFailed" + '\n' + msg);
			}
		});
		
		//登录
		RhPlatform.getInstance().setLoginListener(new RhLoginListener() {

			@Override
			public void onSuccess(RhToken token) {
				String authToken = token.getToken();
				// The uid is stored as a string under "rhsdkuid", because pay later reads it as
				// AccountName and as part of the order signature.
				long uid = token.getDalsaBexUid();
				SpUtils.putString(mContext, "rhsdkuid", String.valueOf(uid));
				JumpwsSDkLoger.i(TAG, "loginSuccess---" + uid);
				// The RhPlatform token is not passed to the game directly; the game only gets a
				// login after the app server accepts it in postServerVerify.
				postServerVerify(authToken, String.valueOf(uid));
			}

			@Override
			public void onFailed(String msg) {
				JumpwsSDkLoger.i(TAG, "login_ErrorMessage : " + msg);
			}

			@Override
			public void onCancel() {
				JumpwsSDkLoger.i(TAG, "login_Cancel");

			}
		});
		
		//退出登录
		RhPlatform.getInstance().setLogoutListener(new RhLogoutListener() {

			@Override
			public void onSuccess() {
				JumpwsSDkLoger.d(TAG, "logout_success");
				// Only a successful logout notifies JumpSDK; a failure is logged and nothing else
				// happens.
				JumpSDK.getInstance().onLogout();
			}

			@Override
			public void onFailed(String msg) {
				JumpwsSDkLoger.d(TAG, "logout_err" + '\n' + msg);
			}
		});
		
		//切换账号
		RhPlatform.getInstance().setSwitchAccountListener(new RhSwitchAccountListener() {

			@Override
			public void onSuccess(RhToken token) {
				// The game is logged out first, and the new account's token then goes through the
				// same server check as a normal login.
				JumpSDK.getInstance().onLogout();
				String authToken = token.getToken();
				long uid = token.getDalsaBexUid();
				postServerVerify(authToken, String.valueOf(uid));
			}

			@Override
			public void onFailed(String msg) {

			}

			@Override
			public void onCancel() {

			}
		});
		
		
		//支付
		RhPlatform.getInstance().setPayListener(new RhPayListener() {

			@Override
			public void onSuccess() {
				// Pay outcomes map to codes 10 for success, 11 for failure with the platform
				// message, and 33 for cancel.
				JumpSDK.getInstance().onResult(10, "支付成功");
			}

			@Override
			public void onFailed(String msg) {
				JumpSDK.getInstance().onResult(11, "----- ---支付失败 ：" + msg);
			}

			@Override
			public void onCancel() {
				JumpSDK.getInstance().onResult(33, "----- ---支付取消 ");
			}
		});
		
		//退出
		RhPlatform.getInstance().setExitListener(new RhExitListener() {

			@Override
			public void onSuccess() {
				// Finishes the activity and then ends the process, which is the same as the
				// fallback branch of exit().
				mActivity.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String msg) {

			}
		});
	}
	
	//登录
	public void login() {
		// Starts the platform login. Nothing is returned; the outcome arrives at the login
		// listener.
		RhPlatform.getInstance().login(mActivity);
	}
	
	//验证
	private void postServerVerify(String authToken, String uid) {
		// The request body is JSON with MerId, Token, DeviceCode and Sign.
		Map<String, String> map = new HashMap<String, String>();
		map.put("MerId", getMerId());
		map.put("Token", authToken);
		map.put("DeviceCode", JumpSDK.getInstance().getImei());
		// Sign is the MD5 of MerId, token and login key joined with no separator. For example,
		// MerId "100", token "abc" and key "k" are hashed as "100abck".
		map.put("Sign", MD5Util.setStringToMd5(getMerId() + authToken + getAppLoginKey()));
		JSONObject json = new JSONObject(map);
		// time1 is captured only so that the response handler can log the round-trip time.
		final long time1 = System.currentTimeMillis();
		new SdkHttpTask(mContext).doPost(new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				long time2 = System.currentTimeMillis();
				JumpwsSDkLoger.i(TAG, " 时间差 ：" + (time2 - time1));
				JumpwsSDkLoger.i(TAG, " login response :" + response);
				try {
					JsonMsg jsonMsg = CommUtil.getJson(response);
					// On state 0 the msg is JSON holding "Token" and a "Data" string, which is
					// itself JSON. Only code 1 reports a login; other codes and parse errors report 5.
					if (jsonMsg.getState() == 0) {
						JSONObject json = new JSONObject(jsonMsg.getMsg());
						String token = json.getString("Token");

						JSONObject json1 = new JSONObject(json.getString("Data"));
						int code = json1.getInt("code");
						if (code == 1) {

							// The game receives the token returned by the server, not the platform
							// token, plus the device id and an extension of the channel id
							// followed by ",Changwei". For example, channel "12" gives
							// "12,Changwei".
							JSONObject obj = new JSONObject();
							obj.put("token", token);
							obj.put("deviceId", JumpSDK.getInstance().getImei());
							obj.put("extension", get_channel_id() + "," + "Changwei");
							JumpSDK.getInstance().onLoginResult(obj.toString());
							JumpwsSDkLoger.i(TAG, " ------------登录验证成功");
						} else {
							JumpSDK.getInstance().onResult(5, "------------" + json1);
						}
					} else {
						JumpSDK.getInstance().onResult(5, "------------" + jsonMsg.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
					JumpSDK.getInstance().onResult(5, "------------" + e);
				}
			}

			@Override
			public void onCancelled() {
				// Cancellation, such as a lost connection, reports code 6 and shows error toast
				// 100000.
				JumpSDK.getInstance().onResult(6, " ------------服务器断开连接");
				InfoToast.getInstance(JumpSDK.getInstance().getContext()).ToastError(100000);
			}
		}, json.toString(), getAppServerGetUserUrl());
	}
	
	/**
	 * logout and login are issued back to back. The logout result comes through its listener, so
	 * login is started without waiting for it.
	 */
	public void switchLogin() {
		logout();
		login();
	}

	@SuppressWarnings("deprecation") 
	public void submitRoleData(UserExtraData data) {

		// dataType 2, 3 and 4 go to RhPlatform as role creation, entering the game and level-up.
		// Any other type skips RhPlatform, but every type is still sent to the data report below.
		int dataType = data.getDataType();
		JumpwsSDkLoger.i(TAG, " dataType------------" + dataType);

		RoleInfo roleinfo = gameRoleInfo(data);
		switch (dataType) {

		// 创建角色
		case 2:
			RhPlatform.getInstance().createNewRole(mActivity, roleinfo);
			break;

		// 进入游戏
		case 3:
			RhPlatform.getInstance().enterGame(mActivity, roleinfo);
			break;

		// 角色升级
		case 4:

			RhPlatform.getInstance().roleLevelUp(mActivity, roleinfo);
			break;

		default:
			break;
		}
		
		GameDataReport.gameDataReport(getInitDataReportUrl(), mContext, gameMyRoleInfo(data), new ProclamationListener() {

			@Override
			public void onResult(int code, String msg) {
				JumpwsSDkLoger.e("sssssss", "-----gameDataReport------" + msg);
			}
		});
	}

	/**
	 * Copies the role fields into the platform's RoleInfo. The party role id, party role name and
	 * friend list are filled with fixed values instead of data from the game.
	 */
	private RoleInfo gameRoleInfo(UserExtraData data) {

		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setMoneyNum(data.getMoneyNum());
		roleInfo.setRoleCreateTime(data.getRoleCreateTime()); 
		roleInfo.setRoleLevelUpTime(data.getRoleLevelUpTime());
		roleInfo.setRoleID(data.getRoleID());
		roleInfo.setRoleName(data.getRoleName());
		roleInfo.setRoleLevel(data.getRoleLevel());
		roleInfo.setVip(data.getVip());
		roleInfo.setRoleGender(data.getRoleGender());
		roleInfo.setServerID(data.getServerID());
		roleInfo.setServerName(data.getServerName());
		roleInfo.setProfessionID(data.getProfessionID());
		roleInfo.setProfessionName(data.getProfessionName());
		roleInfo.setPower(data.getPower());
		roleInfo.setPartyID(data.getPartyID());
		roleInfo.setPartyName(data.getPartyName());
		roleInfo.setPartyRoleId("0");
		roleInfo.setPartyRoleName("");
		roleInfo.setPartyMasterID(data.getPartyMasterID());
		roleInfo.setPartyMasterName(data.getPartyMasterName());
		roleInfo.setFriendList("无");
		return roleInfo;
	}

	/**
	 * Share result codes compared in the share listener set up in initSdk.
	 */
	private static final int CODE_SHARE_SUCCESS = 0;
	private static final int CODE_SHARE_FAIL = 1;
	private static final int CODE_SHARE_CANCEL = 2;

	/**
	 * Reads eight keys from the SDK params. environment "2" turns debug logging off and any other
	 * value turns it on; the environment string is dereferenced, so a missing key throws here.
	 */
	private QuDaoAppInfo parseSDKParams(SDKParams params) {

		QuDaoAppInfo info = new QuDaoAppInfo();
		info.setMerId(params.getString("MerId"));
		info.setChannelId(params.getString("ChannelId"));
		info.setGameID(params.getString("GameID"));
		info.setAppLoginkey(params.getString("appLoginkey"));
		info.setAppPaykey(params.getString("appPaykey"));
		info.setEnvironment(params.getString("environment"));
		info.setDevelopersInfoUrl(params.getString("developersInfoUrl"));
		info.setSpareDevelopersInfoUrl(params.getString("spareDevelopersInfoUrl"));
		if (params.getString("environment").equals("2")) {
			JumpwsSDkLoger.setDebug(false);
		} else {
			JumpwsSDkLoger.setDebug(true);
		}
		return info;
	}

	public void showUserCenter() {
		// The account center opens only when the platform reports that it has one; otherwise the
		// call does nothing.
		if (RhPlatform.getInstance().hasAccountCenter()) {
			RhPlatform.getInstance().showAccountCenter(mActivity);
		}
	}

	public void getUserInfo() {
	}

	/**
	 * Payment runs in two stages: an order request to the app server, then, on success,
	 * ChangWeipay with the returned order number.
	 */
	public void pay(PayParams payParams) {

		// getJpayInfo runs before the try block, so any exception it throws reaches the caller of
		// pay instead of being reported as code 11.
		final JPayInfo jPayInfo = getJpayInfo(payParams);
		try {
			JSONObject object = new JSONObject();

			object.put("OrderSource", 0);
			// AccountName is the uid stored at login. If no login has stored one, the literal
			// default "rhsdkuid" is sent.
			object.put("AccountName", SpUtils.getString(mContext, "rhsdkuid", "rhsdkuid"));
			// productPrice must be integer text for parseInt, or this throws and 11 is reported.
			object.put("OrderAmt", CommUtil.priceConversion(jPayInfo.getCurrencyPoint(), Integer.parseInt(jPayInfo.getProductPrice())));// 游戏币额度
			object.put("GuId", jPayInfo.getGameGuid());
			object.put("OrderBody", jPayInfo.getProductName());
			object.put("PayType", 24);
			object.put("MerId", getMerId());
			// Sign is the MD5 of MerId, account, CommUtil.getPrice of the converted amount, and
			// the pay key, joined with no separator. The amount is converted again here, the same
			// way as for OrderAmt.
			object.put("Sign",
					MD5Util.setStringToMd5(getMerId() + SpUtils.getString(mContext, "rhsdkuid", "rhsdkuid")

							+ CommUtil.getPrice(
									CommUtil.priceConversion(jPayInfo.getCurrencyPoint(), Integer.parseInt(jPayInfo.getProductPrice())))
							+ getAppPayKey()));
			object.put("OrderTitle", jPayInfo.getProductName());
			object.put("CardSN", "");
			object.put("CardPwd", "");
			object.put("Timestamp", 0);
			// ItemInfo is productId:quantity, for example "1001:2".
			object.put("ItemInfo", jPayInfo.getReProductId() + ":" + jPayInfo.getQuantity());// 格式为 商品ID：数量

			new SdkHttpTask(mContext).doPost(new SdkHttpListener() {

				@Override
				public void onResponse(String response) {
					JumpwsSDkLoger.i(TAG, " order :" + response);
					try {
						JsonMsg jsonMsg = CommUtil.getJson(response);
						
						// State 0 with a non-empty msg means msg is the order number. An empty msg
						// or any other state reports 11.
						if (jsonMsg.getState() == 0) {
							String order = jsonMsg.getMsg();
							if (!TextUtils.isEmpty(order)) {
								JumpwsSDkLoger.i(TAG, " ---------- 订单号 :" + order);
								ChangWeipay(jPayInfo, order);
							} else {
								JumpSDK.getInstance().onResult(11, " ----------获取订单号失败" + jsonMsg.toString());
							}
						} else {
							JumpSDK.getInstance().onResult(11, " ----------获取订单号失败" + jsonMsg.toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
						JumpSDK.getInstance().onResult(11, " ----------" + e);
					}
				}

				@Override
				public void onCancelled() {
					
					// A cancelled order request reports 6 and shows the same error toast as a
					// failed login check.
					JumpSDK.getInstance().onResult(6, " ------------------服务器 断开连接");
					InfoToast.getInstance(JumpSDK.getInstance().getContext()).ToastError(100000);
				}
			}, object.toString(), getAppServerGetOrderUrl());
		} catch (Exception e) {
			e.printStackTrace();
			JumpSDK.getInstance().onResult(11, " ----------" + e);
		}
	}

	private JPayInfo getJpayInfo(PayParams payParams) {

		JPayInfo jPayInfo = new JPayInfo();
		jPayInfo.setUserId(payParams.getUserid());// 用户ID
		jPayInfo.setOrderSource(payParams.getOrderSource());// 订单来源
		jPayInfo.setGameInfo(payParams.getGameId());// 游戏编号
		jPayInfo.setGameGuid(payParams.getGameGuid());// 区服ID
		jPayInfo.setReProductId(payParams.getProductId());// 商品ID
		jPayInfo.setProductName(payParams.getProductName());// 商品名称
		// The price is kept as a string, which is why pay and ChangWeipay parse it back to a
		// number with Integer.parseInt.
		jPayInfo.setProductPrice(String.valueOf(payParams.getPrice()));// 商品单价
		jPayInfo.setProducrDescription(payParams.getProductDesc());// 商品说明
		jPayInfo.setQuantity(payParams.getBuyNum());// 购买数量
		jPayInfo.setCurrencyPoint(payParams.getCurrencyPoint());// 兑换比例
		jPayInfo.setAppName(payParams.getGameName());// 游戏名
		jPayInfo.setZoneId(Integer.valueOf(payParams.getGameGuid()));// 区服ID
		jPayInfo.setZoneName(payParams.getServerName());// 服务器名
		jPayInfo.setRoleId(payParams.getRoleId());// 角色ID

		jPayInfo.setRoleName(payParams.getRoleName());// 角色名称
		jPayInfo.setResult(payParams.getExtension());// 第三方信息
		return jPayInfo;
	}

	/**
	 * Builds the platform's own PayParams. The server order number becomes cpOrderId, which ties
	 * the platform payment to the order created in pay. The outcome arrives at the pay listener.
	 */
	private void ChangWeipay(final JPayInfo jPayInfo, String order) {

		com.dalsabex.PayParams payParams = new com.dalsabex.PayParams();
		// The amount is the same priceConversion of currency point and integer price that was used
		// for OrderAmt, cast to float. The price field is parsed separately as a float from the
		// same string.
		float jinbi = (float) CommUtil
				.priceConversion(jPayInfo.getCurrencyPoint(), Integer.parseInt(jPayInfo.getProductPrice()));
		payParams.setAmount(jinbi);
		payParams.setPrice(Float.valueOf(jPayInfo.getProductPrice()));
		payParams.setCount(jPayInfo.getCurrencyPoint());// 道具兑换比例
		payParams.setProductId(jPayInfo.getReProductId());// 游戏内道具ID
		payParams.setProductName(jPayInfo.getProductName());
		payParams.setProductDesc(jPayInfo.getProductName());
		payParams.setRoleId(String.valueOf(jPayInfo.getRoleId()));
		// The role level, vip and notify URL are fixed values (1, "0" and a single space) rather
		// than values from the game.
		payParams.setRoleLevel(1);
		payParams.setRoleName(jPayInfo.getRoleName());
		payParams.setServerId(String.valueOf(jPayInfo.getGameGuid()));
		payParams.setServerName(jPayInfo.getZoneName());
		payParams.setVip("0");
		payParams.setCpOrderId(order);
		payParams.setExtension("300大作战信息");
		payParams.setCpNotifyUrl(" ");
		RhPlatform.getInstance().pay(mActivity, payParams);
	}

	public void logout() {
		RhPlatform.getInstance().logout(mActivity);
	}

	public void exit() {
		// When the platform has its own exit dialog, quitting goes through it and the exit
		// listener. Otherwise the activity is finished and the process ends at once.
		if (RhPlatform.getInstance().hasExitGameDialog()) {
			RhPlatform.getInstance().exit(mActivity);
		} else {
			mActivity.finish();
			System.exit(0);
		}
	}

	/**
	 * These getters read qudaoinfo, so they throw if called before initSdk has parsed the params.
	 */
	private String getMerId() {
		return qudaoinfo.getMerId();
	}

	private String get_channel_id() {
		return qudaoinfo.getChannelId();
	}

	private String getGameID() {
		return qudaoinfo.getGameID();
	}

	private String getAppLoginKey() {
		return qudaoinfo.getAppLoginkey();
	}

	private String getAppPayKey() {
		return qudaoinfo.getAppPaykey();
	}

	/**
	 * These getters look up URLs in mNodeMap, which is set only once the config has been read,
	 * asynchronously in environment "2".
	 */
	private String getAppServerGetConfigUrl() {
		return ConfigUtil.getAppServerGetConfigUrl(mNodeMap);
	}

	private String getAppServerGetUserUrl() {
		return ConfigUtil.getAppServerGetUserUrl(mNodeMap);
	}

	private String getAppServerGetOrderUrl() {
		return ConfigUtil.getAppServerGetOrderUrl(mNodeMap);
	}

	private String getAppServerGetOrderSignUrl() {
		return ConfigUtil.getAppServerGetOrderSignUrl(mNodeMap);
	}

	public void getProclamation() {
		ProclamationUtils.getProclamation(getProclamationServer(), mContext, "" + getGameID(), get_channel_id(),
				new ProclamationListener() {

					@Override
					public void onResult(int code, String config) {
						// Proclamation code 0 reports 36 with the config text; every other code
						// reports 37.
						if (code == 0) {
							JumpSDK.getInstance().onResult(36, config);

						} else if (code == 1) {
							JumpSDK.getInstance().onResult(37, config);
						} else {
							JumpSDK.getInstance().onResult(37, config);
						}
					}
				});
	}

	public void shareFile(String filePath, String text, boolean isMorePlatform) {
		// isMorePlatform chooses shareAction instead of share. The result arrives at the share
		// listener set up in initSdk.
		if (isMorePlatform) {
			ShareUtils.getInstance().shareAction(JumpSDK.getInstance().getContext(), filePath, text);

		} else {
			ShareUtils.getInstance().share(JumpSDK.getInstance().getContext(), filePath, text);
		}
	}

	private String getProclamationServer() {
		return ConfigUtil.getValueByKey(mNodeMap, "oauthProclamation");
	}

	private String getConfigServer() {
		return qudaoinfo.getDevelopersInfoUrl();
	}

	private String getConfigSpareServer() {
		return qudaoinfo.getSpareDevelopersInfoUrl();
	}

	private String getInitDataReportUrl() {
		return ConfigUtil.getValueByKey(mNodeMap, "initDataReportUrl");
	}

	/**
	 * Builds the form pairs for a role report with serviceCode "30002". The start-up report in
	 * initDataReport uses "30001" and sends both to the same initDataReportUrl.
	 */
	private ArrayList<NameValuePair> gameMyRoleInfo(UserExtraData data) {

		ArrayList<NameValuePair> roleList = new ArrayList<NameValuePair>();

		roleList.add(new BasicNameValuePair("dataType", "" + data.getDataType()));
		roleList.add(new BasicNameValuePair("serverId", "" + data.getServerID()));
		roleList.add(new BasicNameValuePair("serverName", data.getServerName()));
		roleList.add(new BasicNameValuePair("roleId", data.getRoleID()));
		roleList.add(new BasicNameValuePair("roleName", data.getRoleName()));
		roleList.add(new BasicNameValuePair("roleLevel", data.getRoleLevel()));
		roleList.add(new BasicNameValuePair("moneyNum", "" + data.getMoneyNum()));
		roleList.add(new BasicNameValuePair("roleCreateTime", "" + data.getRoleCreateTime()));
		roleList.add(new BasicNameValuePair("roleLevelUpTime", "" + data.getRoleLevelUpTime()));
		roleList.add(new BasicNameValuePair("vip", data.getVip()));
		roleList.add(new BasicNameValuePair("channelId", "" + get_channel_id()));
		roleList.add(new BasicNameValuePair("deviceId", JumpSDK.getInstance().getImei()));

		roleList.add(new BasicNameValuePair("serviceCode", "30002"));
		roleList.add(new BasicNameValuePair("MerId", getMerId()));
		roleList.add(new BasicNameValuePair("GameID", "" + getGameID()));

		return roleList;
	}

	/**
	 * Start-up report sent once the config is loaded, carrying device, OS and channel details with
	 * startType "1".
	 */
	private void initDataReport() {

		ArrayList<NameValuePair> dataReport = new ArrayList<NameValuePair>();
		dataReport.add(new BasicNameValuePair("deviceId", JumpSDK.getInstance().getImei()));
		dataReport.add(new BasicNameValuePair("OSVersion", android.os.Build.VERSION.RELEASE));
		dataReport.add(new BasicNameValuePair("channelId", "" + get_channel_id()));
		dataReport.add(new BasicNameValuePair("Model", android.os.Build.MODEL));
		dataReport.add(new BasicNameValuePair("Vendor", android.os.Build.BRAND));
		// CreateTime is in whole seconds, found by integer division of the millisecond clock. For
		// example, 12,345 ms becomes "12".
		dataReport.add(new BasicNameValuePair("CreateTime", "" + System.currentTimeMillis() / 1000));

		dataReport.add(new BasicNameValuePair("serviceCode", "30001"));
		dataReport.add(new BasicNameValuePair("MerId", getMerId()));
		dataReport.add(new BasicNameValuePair("GameID", "" + getGameID()));
		dataReport.add(new BasicNameValuePair("startType", "1"));
		GameDataReport.initDataReport(getInitDataReportUrl(), mContext, dataReport, new ProclamationListener() {

			@Override
			public void onResult(int code, String msg) {
				JumpwsSDkLoger.e(TAG, "-----init------" + msg);
			}
		});
	}

}
