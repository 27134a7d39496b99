// Replacement for the game SDK framework's answer parsing and price helpers.
package com.jumpw.util.utils;

import com.jumpw.util.bean.JsonMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class CommUtil {
	public static JsonMsg getJson(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		return new JsonMsg(json.getInt("state"), json.optString("msg"));
	}

	// The game-coin amount: the price times the coins one unit of price buys.
	public static int priceConversion(int currencyPoint, int price) { return price * currencyPoint; }

	// The amount as the order sign holds it.
	public static String getPrice(int amount) { return String.valueOf(amount); }
}
