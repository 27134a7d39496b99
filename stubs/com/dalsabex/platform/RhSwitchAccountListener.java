// Stand-in for the channel SDK's account-switch listener.
package com.dalsabex.platform;

import com.dalsabex.RhToken;

public interface RhSwitchAccountListener {
	void onSuccess(RhToken token);

	void onFailed(String msg);

	void onCancel();
}
