package com.sollazo.sdk;

import android.content.Context;

import com.jumpw.util.http.SdkHttpTask;
import com.jumpw.util.listener.SdkHttpListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Downloads the developer config from url, else spareUrl, and saves it in the app's files dir.
 */
public class DownloadConfigParameterUtils {

	// Answers onResponse with the saved file's path, or onCancelled when both downloads fail.
	public static void downConfigFile(final Context context, String url, final String spareUrl, final String fileName,
			final SdkHttpListener listener) {
		new SdkHttpTask(context).doPost(new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				File file = new File(context.getFilesDir(), fileName);
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(response.getBytes(StandardCharsets.UTF_8));
				} catch (IOException e) {
					onCancelled();
					return;
				}
				listener.onResponse(file.getPath());
			}

			@Override
			public void onCancelled() {
				// The spare server is tried once; a failure there ends the download.
				if (spareUrl == null) {
					listener.onCancelled();
				} else {
					downConfigFile(context, spareUrl, null, fileName, listener);
				}
			}
		}, "", url);
	}
}
