/*
 * Checks the home screen against the local server. The two headline feeds should fill, flip on
 * their interval and toast the tapped id. The version reply should raise an update prompt: confirm
 * clears the token, downloads the package and opens the installer; a blank download address fails
 * with a toast; the negative button only closes the prompt.
 */
package com.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.MarqueeView2;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.bmsc.R;

import server.Backend;

public class ActivityMainTest extends BackendTest {
	private ActivityMain mActivity;

	// 启动首页,等版本更新对话框弹出
	private AlertDialog startWithUpdateDialog() throws Exception {
		mActivity = Robolectric.setupActivity(ActivityMain.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件更新", shadowOf(dialog).getTitle());
		// 1.0 is the installed version name and 1.1 the version in the server's reply; they
		// differ, so the prompt appears.
		assertEquals("发现新版是否更新!\n当前版本:1.0\n发现版本:1.1", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void headlinesShowFlipAndHandOnTheTappedId() throws Exception {
		mActivity = Robolectric.setupActivity(ActivityMain.class);
		final ViewFlipper home = mActivity.findViewById(R.id.marquee_view2);
		final ViewFlipper shop = mActivity.findViewById(R.id.marquee_view);
		waitFor(() -> home.getChildCount() == 2 && shop.getChildCount() == 2);
		assertEquals("新人注册送好礼", ((TextView) home.getChildAt(0)).getText().toString());
		assertEquals("店铺满100减20", ((TextView) shop.getChildAt(0)).getText().toString());
		for (ViewFlipper flipper : new ViewFlipper[] {home, shop}) {
			TextView headline = (TextView) flipper.getChildAt(0);
			// Both flippers must share the same fixed settings: a 2000 ms interval, a 300 ms
			// slide-in, text size 16 and one text colour.
			assertEquals(2000, flipper.getFlipInterval());
			assertEquals(300, flipper.getInAnimation().getDuration());
			assertEquals(16f, headline.getTextSize(), 0f);
			assertEquals(0xffff5000, headline.getCurrentTextColor());
			// Robolectric 的窗口默认不可见:如设备上一样让它可见
			flipper.dispatchWindowVisibilityChanged(View.VISIBLE);
		}
		// After 1999 ms the first headline still shows; one more millisecond reaches the 2000 ms
		// interval, and both flippers, started together, show child 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(0, home.getDisplayedChild());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, home.getDisplayedChild());
		assertEquals(1, shop.getDisplayedChild());
		// The shown child is now each feed's second entry, whose ids are 102 and 202.
		home.getCurrentView().performClick();
		assertEquals("102", ShadowToast.getTextOfLatestToast());
		shop.getCurrentView().performClick();
		assertEquals("202", ShadowToast.getTextOfLatestToast());
		((MarqueeView2) home).setOnItemClickLitener(null);
		// With the listener cleared, a tap must simply do nothing, without throwing.
		home.getCurrentView().performClick();
	}

	@Test
	public void updateLogsOutDownloadsAndStartsTheInstaller() throws Exception {
		startWithUpdateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", UserUntil.getToken(mActivity));
		// Polls because the download and the installer launch finish asynchronously.
		waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
		File apk = new File(Environment.getExternalStorageDirectory(), "ApkUpdateAndroid.apk");
		assertArrayEquals(Backend.APK, Files.readAllBytes(apk.toPath()));
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(apk), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void failedDownloadClosesTheProgressAndSaysSo() throws Exception {
		AlertDialog dialog = startWithUpdateDialog();
		// The test expects the address to be read from preferences at click time: blanking it
		// after the prompt appears but before confirming is what makes the download fail.
		LSharePreference.getInstance(mActivity).setString("download_android", "");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The latest dialog is now the one opened by confirming, and it must close once the
		// download fails.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void laterClosesTheDialogWithoutDownloading() throws Exception {
		AlertDialog dialog = startWithUpdateDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The prompt is still the latest dialog, so the negative button opened nothing new, and
		// the token survives, unlike on confirm.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
		assertEquals("token-zhang", UserUntil.getToken(mActivity));
	}
}
