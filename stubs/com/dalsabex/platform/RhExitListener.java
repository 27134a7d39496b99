// Stand-in for the channel SDK's exit listener.
package com.dalsabex.platform;

public interface RhExitListener {
	void onSuccess();

	void onFailed(String msg);
}
