/*
 * Binds the title-and-content dialog: the constructor finds title, content, confirm and cancle
 * under the given root once. confirm and cancle share ids with DialogCodeItemBinding but are
 * looked up only within this root.
 */
package org.unionapp.bmsc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.unionapp.bmsc.R;

public class DialogToolBinding extends LayoutBinding {
	public final TextView title;
	public final TextView content;
	public final Button confirm;
	public final Button cancle;

	public DialogToolBinding(DataBindingComponent component, View root) {
		super(component, root);
		title = root.findViewById(R.id.title);
		content = root.findViewById(R.id.content);
		confirm = root.findViewById(R.id.confirm);
		cancle = root.findViewById(R.id.cancle);
	}
}
