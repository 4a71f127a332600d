/*
 * Tests the member page inside a started home screen. Setup waits for the member text and the
 * update prompt, so any later dialog is the latest one. The tests then cover the code dialog's
 * accept, reject and cancel paths. They also cover both logout prompt forms: cancel keeps the
 * token and confirm clears it.
 */
package com.fragment;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.ActivityMain;
import com.activity.BackendTest;
import com.common.UserUntil;
import com.custom.DialogTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.bmsc.R;

public class FragmentMyNewTest extends BackendTest {
	private ActivityMain mActivity;
	private TextView mInfo;

	@Before
	public void start() throws Exception {
		mActivity = Robolectric.setupActivity(ActivityMain.class);
		mInfo = mActivity.findViewById(R.id.tv_info);
		waitForInfo("张三\n邀请人:");
	}

	// 等我的页面显示 text(以及首页的更新对话框,之后弹出的对话框才是最新的)
	private void waitForInfo(final String text) throws Exception {
		waitFor(() -> mInfo.getText().toString().equals(text) && ShadowDialog.getLatestDialog() != null);
	}

	/**
	 * Returns the most recent dialog, which is the clicked button's dialog only if the click
	 * showed one at once.
	 */
	private Dialog click(int id) {
		mActivity.findViewById(id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private void confirmCode(Dialog dialog, String code, final String hint) throws Exception {
		((EditText) dialog.findViewById(R.id.et_group_name)).setText(code);
		dialog.findViewById(R.id.confirm).performClick();
		// Waits on the toast because the server's answer arrives asynchronously.
		waitFor(() -> hint.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void validCodeClosesTheDialogAndThePageShowsTheInviter() throws Exception {
		Dialog dialog = click(R.id.btn_code);
		confirmCode(dialog, "LS2002", "填写成功");
		assertFalse(dialog.isShowing());
		// After acceptance the page is expected to refresh and show the inviter's name after the
		// label.
		waitForInfo("张三\n邀请人:李四");
	}

	@Test
	public void rejectedCodesKeepTheDialogAndCancelClosesIt() throws Exception {
		Dialog dialog = click(R.id.btn_code);
		// An empty code and an unknown one each get their own hint, and the dialog stays open for
		// another try.
		confirmCode(dialog, "", "请输入邀请码");
		assertTrue(dialog.isShowing());
		confirmCode(dialog, "XX0000", "邀请码不存在");
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void logoutPromptOkLogsOutAndCancelKeepsTheToken() throws Exception {
		// The two-argument form shows a title; the logout button uses the one-argument form, which
		// hides it.
		new DialogTool(mActivity, FragmentMyNew.sFragmentMyNew).dialogShow("退出登录", "确定吗?");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.cancle).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("token-zhang", UserUntil.getToken(mActivity));

		dialog = click(R.id.btn_logout);
		assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
		assertEquals("确定退出登录吗?", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		// Confirm clears the token at once; the refreshed page then shows the server's
		// not-logged-in hint.
		assertEquals("", UserUntil.getToken(mActivity));
		waitForInfo("请先登录");
	}
}
