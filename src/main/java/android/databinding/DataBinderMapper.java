/*
 * Resolves the three layouts that have bindings: getLayoutId maps a layout tag to its R.layout id,
 * and getDataBinder maps that id and an inflated root to the matching binding. Unknown tags give 0
 * and unknown ids give null, while the View[] variant and convertBrIdToString always give null.
 */
package android.databinding;

import android.view.View;

import org.unionapp.bmsc.R;
import org.unionapp.bmsc.databinding.ActivityAddProduCtselectCategoryBinding;
import org.unionapp.bmsc.databinding.DialogCodeItemBinding;
import org.unionapp.bmsc.databinding.DialogToolBinding;

// 数据绑定插件的输出,手写
class DataBinderMapper {
	static final int TARGET_MIN_SDK = 14;

	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		switch (layoutId) {
			case R.layout.dialog_code_item:
				return new DialogCodeItemBinding(component, view);
			case R.layout.dialog_tool:
				return new DialogToolBinding(component, view);
			case R.layout.activity_add_produ_ctselect_category:
				return new ActivityAddProduCtselectCategoryBinding(component, view);
		}
		return null;
	}

	ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}

	int getLayoutId(String tag) {
		switch (tag) {
			// A tag is "layout/", then the layout name, then "_0", e.g. "layout/dialog_tool_0" for
			// R.layout.dialog_tool.
			case "layout/dialog_code_item_0":
				return R.layout.dialog_code_item;
			case "layout/dialog_tool_0":
				return R.layout.dialog_tool;
			case "layout/activity_add_produ_ctselect_category_0":
				return R.layout.activity_add_produ_ctselect_category;
		}
		return 0;
	}

	String convertBrIdToString(int id) {
		return null;
	}
}
