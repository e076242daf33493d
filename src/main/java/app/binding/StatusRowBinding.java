/*
 * Binds a LinearLayout layout with one image view and four text views, and no data variables. The
 * five mapped child slots go to SummaryBinding. After that, the class only keeps a dirty flag that
 * invalidateAll sets and executeBindings clears.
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

public class StatusRowBinding extends SummaryBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageViewSubCategory, 1);
		sViewsWithIds.put(R.id.textViewSubcategoryName, 2);
		sViewsWithIds.put(R.id.textViewMerchentName, 3);
		sViewsWithIds.put(R.id.textViewCompansatAmount, 4);
		sViewsWithIds.put(R.id.textViewbillDate, 5);
	}

	public StatusRowBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root at 0 plus the five ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private StatusRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed as the superclass expects: the image view at 1, then the text views at
		// 4, 3, 2 and 5.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag((Object) null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate; resetting the flag makes hasPendingBindings
			// return false.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
