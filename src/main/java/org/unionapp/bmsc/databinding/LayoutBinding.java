/*
 * Gives bindings a no-op data path: the super call registers 0 observed fields and setVariable
 * rejects every id. Nothing is ever pending and executeBindings does nothing, so subclasses only
 * look up views.
 */
package org.unionapp.bmsc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

// 无变量的绑定
abstract class LayoutBinding extends ViewDataBinding {
	LayoutBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
	}

	@Override
	public void invalidateAll() {
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
	}
}
