/*
 * An AlertDialog made through Builder: the Builder constructor creates the dialog, each setter
 * applies straight to it, and create returns that same instance. Repeated create calls therefore
 * give one dialog, and setters used after create still change it. The private constructor leaves
 * Builder as the only way to make one.
 */
package com.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog extends AlertDialog {
	private CustomDialog(Context mContext) {
		super(mContext);
	}

	public static class Builder {
		private CustomDialog mDialog;

		public Builder(Context mContext) {
			mDialog = new CustomDialog(mContext);
		}

		public Builder setTitle(String title) {
			mDialog.setTitle(title);
			return this;
		}

		public Builder setMessage(String message) {
			mDialog.setMessage(message);
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			mDialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			mDialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public CustomDialog create() {
			return mDialog;
		}
	}
}
