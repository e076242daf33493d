/*
 * Shows one LoanLogs entry as a status, a currency amount and a month-year text. setItemModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads the model
 * outside the lock and passes its values to the ViewBindingsKt adapters. Bit 1 marks a new model,
 * bit 2 marks a full invalidation, and setVariable routes variable id 99 to setItemModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingsKt;
import payroll2.LoanLogs;

public class PriceSummaryBinding extends ItemTitleBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * No id map is used, so slots 1 to 3 are all filled from the layout's binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;
	private final TextView mboundView3;

	static {
		sIncludes = null;
	}

	public PriceSummaryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag((Object) null);
		mboundView3 = (TextView) bindings[3];
		mboundView3.setTag((Object) null);
		titleText.setTag((Object) null);
		subtitleText.setTag((Object) null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setItemModel(LoanLogs ItemModel) {
		this.itemModel = ItemModel;
		synchronized (this) {
			// ORs in bit 1, so a pending invalidation bit 2 is kept.
			mDirtyFlags |= 1;
		}

		notifyPropertyChanged(99);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and resetting under the lock means a change that arrives during a pass sets
			// a fresh bit and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		LoanLogs ItemModel = itemModel;
		// Mask 3 keeps bits 1 and 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
		// views update even if no model was ever set.
		long maskedFlags = dirtyFlags & 3;
		String itemModelGetStatusJavaLangString = null;
		int itemModelGetStatusId = 0;
		int itemModelGetRePaymentMonthId = 0;
		int itemModelGetRePaymentYear = 0;
		double itemModelGetEmiAmount = 0.0D;
		if (maskedFlags != 0L) {
			// A null model leaves the defaults, so the adapters receive status id 0, a null
			// status, amount 0.0, and month and year 0.
			if (ItemModel != null) {
				itemModelGetRePaymentMonthId = ItemModel.getRePaymentMonthId();
				itemModelGetStatusId = ItemModel.getStatusId();
				itemModelGetRePaymentYear = ItemModel.getRePaymentYear();
				itemModelGetStatusJavaLangString = ItemModel.getStatus();
				itemModelGetEmiAmount = ItemModel.getEmiAmount();
			}
		}

		if (maskedFlags != 0L) {
			ViewBindingsKt.setStatusWithIcon(mboundView3, itemModelGetStatusId, itemModelGetStatusJavaLangString);
			ViewBindingsKt.setCurrencyText(titleText, itemModelGetEmiAmount);
			ViewBindingsKt.setMonthYearText(subtitleText, itemModelGetRePaymentMonthId, itemModelGetRePaymentYear);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing, so a pending bit 1 is dropped; mask 3 still fires on bit
			// 2, so the next pass still runs.
			mDirtyFlags = 2;
		}

		this.requestRebind();
	}

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (99 == variableId) {
            setItemModel((LoanLogs) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
