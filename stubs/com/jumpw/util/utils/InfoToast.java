// Replacement for the game SDK framework's error toast.
package com.jumpw.util.utils;

import android.content.Context;
import android.widget.Toast;

public class InfoToast {
	private final Context mContext;

	private InfoToast(Context context) { mContext = context; }

	public static InfoToast getInstance(Context context) { return new InfoToast(context); }

	public void ToastError(int code) { Toast.makeText(mContext, "网络错误 (" + code + ")", Toast.LENGTH_SHORT).show(); }
}
