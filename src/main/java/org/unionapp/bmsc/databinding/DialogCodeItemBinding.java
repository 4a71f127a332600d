/*
 * Binds the code-entry dialog: the constructor finds et_group_name, confirm and cancle under the
 * given root once and keeps them in final fields, and an absent id leaves its field null.
 */
package org.unionapp.bmsc.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.unionapp.bmsc.R;

public class DialogCodeItemBinding extends LayoutBinding {
	public final EditText etGroupName;
	public final Button confirm;
	public final Button cancle;

	public DialogCodeItemBinding(DataBindingComponent component, View root) {
		super(component, root);
		etGroupName = root.findViewById(R.id.et_group_name);
		confirm = root.findViewById(R.id.confirm);
		cancle = root.findViewById(R.id.cancle);
	}
}
