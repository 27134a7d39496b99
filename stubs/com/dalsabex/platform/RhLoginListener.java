// Stand-in for the channel SDK's login listener.
package com.dalsabex.platform;

import com.dalsabex.RhToken;

public interface RhLoginListener {
	void onSuccess(RhToken token);

	void onFailed(String msg);

	void onCancel();
}
