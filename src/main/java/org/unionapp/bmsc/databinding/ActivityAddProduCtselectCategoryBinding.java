/*
 * Binds the category screen: the constructor finds tv_name and list under the root once and keeps
 * them, and an absent id leaves its field null.
 */
package org.unionapp.bmsc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.unionapp.bmsc.R;

public class ActivityAddProduCtselectCategoryBinding extends LayoutBinding {
	public final TextView tvName;
	public final LinearLayout list;

	public ActivityAddProduCtselectCategoryBinding(DataBindingComponent component, View root) {
		super(component, root);
		tvName = root.findViewById(R.id.tv_name);
		list = root.findViewById(R.id.list);
	}
}
