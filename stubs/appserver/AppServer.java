// Replacement for the game's app server on loopback: config, login and order sign checks, reports and announcements.
package appserver;

import com.jumpw.util.utils.CommUtil;
import com.jumpw.util.utils.MD5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppServer {
	private static final String[][] CONFIG = { { "appServerGetUserUrl", "user" }, { "appServerGetOrderUrl", "order" },
			{ "oauthProclamation", "proclamation" }, { "initDataReportUrl", "report" } };
	public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();
	public final List<JSONObject> orders = new CopyOnWriteArrayList<JSONObject>();
	public final List<String> sessions = new CopyOnWriteArrayList<String>();
	public final Map<String, String> announcements = new ConcurrentHashMap<String, String>();
	private final Map<String, String[]> keys = new ConcurrentHashMap<String, String[]>();
	private final HttpServer server;
	private final String address;

	public AppServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		address = "http://127.0.0.1:" + port + "/";
		server.createContext("/", this::handle);
		server.start();
	}

	public AppServer merchant(String merId, String loginKey, String payKey) {
		keys.put(merId, new String[] { loginKey, payKey });
		return this;
	}

	public void stop() { server.stop(0); }

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String answer;
		try {
			switch (exchange.getRequestURI().getPath()) {
			case "/config":
				StringBuilder xml = new StringBuilder("<developerInfo");
				for (String[] url : CONFIG) {
					xml.append(' ').append(url[0]).append("=\"").append(address).append(url[1]).append('"');
				}
				answer = xml.append("/>").toString();
				break;
			case "/user":
				answer = login(new JSONObject(body));
				break;
			case "/order":
				answer = order(new JSONObject(body));
				break;
			case "/report":
				reports.add(form(body));
				answer = state(0, "ok");
				break;
			case "/proclamation":
				answer = announcements.getOrDefault(form(body).get("GameID"), "");
				break;
			default:
				answer = state(404, "unknown path");
			}
		} catch (JSONException e) {
			answer = state(400, "bad request");
		}
		exchange.sendResponseHeaders(200, 0);
		exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
		exchange.close();
	}

	private String login(JSONObject request) throws JSONException {
		if (!sign(request.getString("MerId"), request.getString("Token"), 0).equals(request.getString("Sign"))) {
			return state(1, "sign error");
		}
		String session = UUID.randomUUID().toString();
		sessions.add(session);
		return state(0, new JSONObject().put("Token", session).put("Data", new JSONObject().put("code", 1).toString()).toString());
	}

	private String order(JSONObject request) throws JSONException {
		String signed = request.getString("AccountName") + CommUtil.getPrice(request.getInt("OrderAmt"));
		if (!sign(request.getString("MerId"), signed, 1).equals(request.getString("Sign"))) {
			return state(1, "sign error");
		}
		orders.add(request);
		return state(0, "CW" + (100000 + orders.size()));
	}

	// MD5 of MerId, the text and the merchant's login (0) or pay (1) key; no merchant signs nothing.
	private String sign(String merId, String text, int key) {
		String[] merchant = keys.get(merId);
		return merchant == null ? "" : MD5Util.setStringToMd5(merId + text + merchant[key]);
	}

	private static String state(int state, String msg) {
		return "{\"state\":" + state + ",\"msg\":" + JSONObject.quote(msg) + "}";
	}

	private static Map<String, String> form(String body) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}
}
