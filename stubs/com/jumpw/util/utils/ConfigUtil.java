// Replacement for the game SDK framework's config lookups over the config element's attributes.
package com.jumpw.util.utils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ConfigUtil {
	public static String getAppServerGetConfigUrl(NamedNodeMap map) { return getValueByKey(map, "appServerGetConfigUrl"); }
	public static String getAppServerGetUserUrl(NamedNodeMap map) { return getValueByKey(map, "appServerGetUserUrl"); }
	public static String getAppServerGetOrderUrl(NamedNodeMap map) { return getValueByKey(map, "appServerGetOrderUrl"); }
	public static String getAppServerGetOrderSignUrl(NamedNodeMap map) { return getValueByKey(map, "appServerGetOrderSignUrl"); }

	public static String getValueByKey(NamedNodeMap map, String key) {
		Node node = map.getNamedItem(key);
		return node == null ? null : node.getNodeValue();
	}
}
