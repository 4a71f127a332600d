/*
 * Shows the text as a short toast in the given context.
 */
package com.common;

import android.content.Context;

public class CommonUntil {
	public static void Toast(Context mContext, String text) {
		android.widget.Toast.makeText(mContext, text, android.widget.Toast.LENGTH_SHORT).show();
	}
}
