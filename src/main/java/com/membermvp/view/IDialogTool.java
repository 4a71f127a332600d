/*
 * Receives the confirm and cancel clicks of a two-button dialog.
 */
package com.membermvp.view;

public interface IDialogTool {
	void onDialogOkClick();

	void onDialogCancelClick();
}
