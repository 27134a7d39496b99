// Stand-in for the game SDK framework's HTTP answer listener.
package com.jumpw.util.listener;

public interface SdkHttpListener {
	void onResponse(String response);

	void onCancelled();
}
