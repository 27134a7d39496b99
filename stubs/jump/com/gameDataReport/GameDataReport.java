// Replacement for the game SDK framework's data report: POSTs the pairs as a form, answers 0 with the reply or 1.
package jump.com.gameDataReport;

import android.content.Context;

import com.jumpw.util.http.SdkHttpTask;
import com.jumpw.util.listener.SdkHttpListener;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import jump.com.proclamation.ProclamationListener;

import org.apache.http.NameValuePair;

public class GameDataReport {
	public static void initDataReport(String url, Context context, List<NameValuePair> pairs, ProclamationListener listener) {
		gameDataReport(url, context, pairs, listener);
	}

	public static void gameDataReport(String url, Context context, List<NameValuePair> pairs, final ProclamationListener listener) {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : pairs) {
			String value = pair.getValue() == null ? "" : pair.getValue();
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.getName(), StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
		}
		new SdkHttpTask(context).doPost(new SdkHttpListener() {
			@Override
			public void onResponse(String response) { listener.onResult(0, response); }

			@Override
			public void onCancelled() { listener.onResult(1, "no answer from " + url); }
		}, form.toString(), url);
	}
}
