/*
 * Binds a CardView layout that holds two text views and has no data variables. The constructor
 * maps the views, passes both text views to PairTextBinding and requests one rebind, and that
 * rebind only clears the dirty flag. mapBindings fills a three-slot array: slot 0 is the root, and
 * slots 1 and 2 follow sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class CardTextBinding2 extends PairTextBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final CardView mboundView0;
	/**
	 * A nonzero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
	 * resets it to 0.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textViewHeader, 1);
		sViewsWithIds.put(R.id.textViewTaxableIncome, 2);
	}

	public CardTextBinding2(DataBindingComponent bindingComponent, View root) {
		// The count 3 covers slot 0 plus the highest id slot, 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
		mboundView0 = (CardView) bindings[0];
		// After mapping, the root's tag is cleared, and setRootTag then records this binding on
		// root.
		mboundView0.setTag((Object) null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound from data, so the pass only clears the flag.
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
