// Stand-in for the channel SDK's pay listener.
package com.dalsabex.platform;

public interface RhPayListener {
	void onSuccess();

	void onFailed(String msg);

	void onCancel();
}
