// Stand-in for the channel SDK's logout listener.
package com.dalsabex.platform;

public interface RhLogoutListener {
	void onSuccess();

	void onFailed(String msg);
}
