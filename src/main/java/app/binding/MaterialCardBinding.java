/*
 * Binds a MaterialCardView layout with two image views and seven text views, none of them driven
 * by data variables. mapBindings returns ten slots. The constructor passes nine of them to
 * DetailBinding2 and keeps the root in mboundView0, and later calls only raise and clear a dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import io.hrms.ixnodor.R;

public class MaterialCardBinding extends DetailBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final MaterialCardView mboundView0;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		// Nine ids map to slots 1 to 9, so the array from mapBindings needs 10 entries.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageViewGrade, 1);
		sViewsWithIds.put(R.id.textViewGrade, 2);
		sViewsWithIds.put(R.id.textViewDuration, 3);
		sViewsWithIds.put(R.id.textViewInstituteName, 4);
		sViewsWithIds.put(R.id.textViewUniversityName, 5);
		sViewsWithIds.put(R.id.textViewEducationLevel, 6);
		sViewsWithIds.put(R.id.textViewFiledName, 7);
		sViewsWithIds.put(R.id.textViewActivities, 8);
		sViewsWithIds.put(R.id.imageViewMore, 9);
	}

	public MaterialCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private MaterialCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The order follows the superclass parameters: first the two image views (slots 1 and 9),
		// then the text views from slots 8, 3, 6, 7, 2, 4 and 5.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6],
		      (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
		mboundView0 = (MaterialCardView) bindings[0];
		mboundView0.setTag((Object) null);
		this.setRootTag(root);
		// Leaves the binding dirty, so the first executeBindings pass has a flag to clear.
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
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
