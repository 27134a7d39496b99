// Replacement for the game SDK framework's config reader: the root element's attributes of an asset (0) or a file (1).
package com.jumpw.util.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;

public class JumpwUtil {
	public static NamedNodeMap readConfigXml(Context context, String name, int type) {
		try (InputStream in = type == 0 ? context.getAssets().open(name) : new FileInputStream(name)) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getAttributes();
		} catch (Exception e) {
			JumpwsSDkLoger.e("JumpwUtil", "config " + name + ": " + e);
			return null;
		}
	}
}
