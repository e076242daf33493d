/*
 * Binds a LinearLayout layout with two text views and two image views, and no data variables.
 * mapBindings fills five slots, which the constructor hands to IconRowBinding. After that, the
 * class only tracks a dirty flag that invalidateAll raises and executeBindings lowers.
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

public class ImageTextBinding2 extends IconRowBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Slots 1 to 4 index the array from mapBindings; slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textViewBooksName, 1);
		sViewsWithIds.put(R.id.textViewGenre, 2);
		sViewsWithIds.put(R.id.imageViewEdit, 3);
		sViewsWithIds.put(R.id.imageViewDelete, 4);
	}

	public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go in the superclass's parameter order, not slot order: 4 and 3 (the image views)
		// come before 1 and 2 (the text views).
		super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
		mboundView0 = (LinearLayout) bindings[0];
		// After mapping, the root's tag is cleared, and setRootTag records this binding on root.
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
        return false;
    }
}
