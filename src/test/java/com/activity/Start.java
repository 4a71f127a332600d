/*
 * Waits until the member text and the shop headlines have arrived, then prints each TextView's
 * text found by walking the window's view tree depth first.
 */
package com.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.unionapp.bmsc.R;
import org.robolectric.Robolectric;

// 启动示例(mvn test -Dtest=Start):后台替身,会员张三登录,首页,打印屏幕上的文字
public class Start extends BackendTest {
	@Test
	public void start() throws Exception {
		final ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
		waitFor(() -> ((TextView) activity.findViewById(R.id.tv_info)).length() > 0 && ((ViewGroup) activity.findViewById(R.id.marquee_view)).getChildCount() > 0);
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		// Buttons and edit fields are TextView subclasses, so their text prints too; other leaf
		// views print nothing.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
