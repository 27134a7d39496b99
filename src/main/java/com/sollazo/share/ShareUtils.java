package com.sollazo.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Shares a file and a text through Android's ACTION_SEND, started for a result, and reports the
 * result to the listener set in initUMeng.
 */
public class ShareUtils {
	private static final int REQUEST_SHARE = 0x5348;
	private static final int CODE_SUCCESS = 0;
	private static final int CODE_FAIL = 1;
	private static final int CODE_CANCEL = 2;

	private static final ShareUtils mInstance = new ShareUtils();
	private JumpwShareListener mListener;

	public static ShareUtils getInstance() {
		return mInstance;
	}

	public void initUMeng(Context context, JumpwShareListener listener) {
		mListener = listener;
	}

	// Shares through the chooser of all apps; share uses the plain send.
	public void shareAction(Context context, String filePath, String text) {
		startShare(context, filePath, text, true);
	}

	public void share(Context context, String filePath, String text) {
		startShare(context, filePath, text, false);
	}

	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_SHARE) {
			mListener.onResult(resultCode == Activity.RESULT_OK ? CODE_SUCCESS : CODE_CANCEL);
		}
	}

	// A missing file, or no app to take the send, is a failure.
	private void startShare(Context context, String filePath, String text, boolean chooser) {
		if (filePath == null || !new File(filePath).isFile()) {
			mListener.onResult(CODE_FAIL);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			((Activity) context).startActivityForResult(chooser ? Intent.createChooser(intent, null) : intent, REQUEST_SHARE);
		} catch (ActivityNotFoundException e) {
			mListener.onResult(CODE_FAIL);
		}
	}
}
