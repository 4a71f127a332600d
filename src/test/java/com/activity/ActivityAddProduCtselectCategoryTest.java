/*
 * Opens the category screen from the home button and checks the started intent, then builds the
 * screen from it and waits for its seven rows. Tapping the first three should give each
 * app_home_color and join their names in tvName. Tapping the middle row again should drop its name
 * and restore app_text_dark.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.unionapp.bmsc.R;

public class ActivityAddProduCtselectCategoryTest extends BackendTest {
	@Test
	public void tappedCategoriesAreListedAndColoured() throws Exception {
		ActivityMain main = Robolectric.setupActivity(ActivityMain.class);
		main.findViewById(R.id.btn_add).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityAddProduCtselectCategory.class.getName(), intent.getComponent().getClassName());
		ActivityAddProduCtselectCategory activity = Robolectric.buildActivity(ActivityAddProduCtselectCategory.class, intent).setup().get();
		// Read through the static mBinding, which setup has just set to this activity's binding.
		final LinearLayout list = ActivityAddProduCtselectCategory.mBinding.list;
		// Rows appear only after the asynchronous reply, hence the polling wait.
		waitFor(() -> list.getChildCount() == 7);
		int selected = activity.getColor(R.color.app_home_color);
		for (int i = 0; i < 3; i++) {
			list.getChildAt(i).performClick();
			assertEquals(selected, ((TextView) list.getChildAt(i)).getCurrentTextColor());
		}
		TextView name = ActivityAddProduCtselectCategory.mBinding.tvName;
		assertEquals("服装, 男装, 衬衫", name.getText().toString());
		TextView men = (TextView) list.getChildAt(1);
		men.performClick();
		assertEquals("服装, 衬衫", name.getText().toString());
		assertEquals(activity.getColor(R.color.app_text_dark), men.getCurrentTextColor());
	}
}
