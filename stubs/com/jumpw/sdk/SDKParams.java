// Stand-in for the game SDK framework's channel parameters.
package com.jumpw.sdk;

import java.util.HashMap;

public class SDKParams extends HashMap<String, String> {
	public String getString(String key) { return get(key); }
}
