/*
 * Wraps the private preferences file "bmsc". getInstance makes a new wrapper on each call, unset
 * keys read as "", and setString commits synchronously.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LSharePreference {
	private SharedPreferences mPreferences;

	private LSharePreference(Context mContext) {
		mPreferences = mContext.getSharedPreferences("bmsc", Context.MODE_PRIVATE);
	}

	public static LSharePreference getInstance(Context mContext) {
		return new LSharePreference(mContext);
	}

	public String getString(String key) {
		return mPreferences.getString(key, "");
	}

	public void setString(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}
}
