/*
 * Binds a LinearLayout layout with a text view, a nested LinearLayout and an image view, and
 * declares no data variables. The four mapped slots feed ItemImageBinding2. The pending-rebind
 * state is a single flag that invalidateAll sets and executeBindings clears.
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

public class ListItemBinding3 extends ItemImageBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textViewSkillName, 1);
		sViewsWithIds.put(R.id.linearLayoutRating, 2);
		sViewsWithIds.put(R.id.imageViewMore, 3);
	}

	public ListItemBinding3(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root at 0 and the three ids above at 1 to 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments run in reverse slot order (3, 2, 1) to match the superclass types: image view,
		// layout, text view.
		super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[1]);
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

		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}
