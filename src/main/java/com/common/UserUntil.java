/*
 * Keeps the login token under key "token"; logout writes "", which reads the same as never having
 * logged in.
 */
package com.common;

import android.content.Context;

public class UserUntil {
	public static String getToken(Context mContext) {
		return LSharePreference.getInstance(mContext).getString("token");
	}

	// 退出登录:清除 token
	public static void OutLogin(Context mContext) {
		LSharePreference.getInstance(mContext).setString("token", "");
	}
}
