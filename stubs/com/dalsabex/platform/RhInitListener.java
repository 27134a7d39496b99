// Stand-in for the channel SDK's init listener.
package com.dalsabex.platform;

public interface RhInitListener {
	void onSuccess();

	void onFailed(String msg);
}
