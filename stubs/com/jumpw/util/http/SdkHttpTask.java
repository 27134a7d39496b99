// Replacement for the game SDK framework's HTTP task: POST on a background thread, answer on the main thread.
package com.jumpw.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jumpw.util.listener.SdkHttpListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SdkHttpTask {
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public SdkHttpTask(Context context) {
	}

	public void doPost(final SdkHttpListener listener, final String body, final String url) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(10000);
				connection.setDoOutput(true);
				connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
				final String response = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				mHandler.post(() -> listener.onResponse(response));
			} catch (Exception e) {
				mHandler.post(listener::onCancelled);
			}
		}).start();
	}
}
