package com.sollazo.share;

/**
 * Receives a share's result: 0 success, 1 failure, 2 cancel.
 */
public interface JumpwShareListener {
	void onResult(int code);
}
