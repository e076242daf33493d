/*
 * Binds a LinearLayout layout with one image view and one text view, and no data variables. The
 * three views that mapBindings finds go straight to IconTextBinding2. The only runtime state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class IconTextBinding3 extends IconTextBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1, becomes 1 in the constructor's invalidateAll, and becomes 0 after
	 * executeBindings; any nonzero value makes hasPendingBindings true.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageViewCompanyLogo, 1);
		sViewsWithIds.put(R.id.textViewName, 2);
	}

	public IconTextBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private IconTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root LinearLayout, and it is passed to the superclass together with slots
		// 1 and 2.
		super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
		container.setTag((Object) null);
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

		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
