/*
 * Declares a data-binding class exposing one DeductionChart variable, read through getItem and set
 * through the abstract setItem that a concrete binding implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payroll2.DeductionChart;

public abstract class ItemDetailBinding2 extends ViewDataBinding {
	protected DeductionChart item;

	public DeductionChart getItem() {
	  return item;
	}

	protected ItemDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setItem(DeductionChart item);
}
