/*
 * Binds a LinearLayout with two text views and no data variables. mapBindings finds the views by
 * id, the constructor passes them to TextPairBinding and requests a rebind, and that rebind only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class TwoTextBinding extends TextPairBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textViewLabel, 1);
		// The ids map to slots 1 and 2; slot 0 is the root LinearLayout.
		sViewsWithIds.put(R.id.textViewData, 2);
	}

	public TwoTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes slot 2 before slot 1.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag((Object) null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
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
			mDirtyFlags = 1L;
		}

		// Schedules executeBindings, which resets the flag to 0.
		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
