/*
 * Binds a CardView layout holding a round image view, two LinearLayouts and five text views, with
 * no data variables. The root and eight ids give nine mapped slots, and all of them, including the
 * root CardView in slot 0, go to ProfileCardBinding3. The class keeps only a dirty flag for
 * pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

public class ProfileCardBinding4 extends ProfileCardBinding3 {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textViewHeader, 1);
		sViewsWithIds.put(R.id.textViewCTCYearly, 2);
		sViewsWithIds.put(R.id.linearLayoutAdditionalDetails, 3);
		sViewsWithIds.put(R.id.textViewLOPAmount, 4);
		sViewsWithIds.put(R.id.linearLayoutAssignedBy, 5);
		sViewsWithIds.put(R.id.imageViewAssignee, 6);
		sViewsWithIds.put(R.id.textViewAssigneeName, 7);
		sViewsWithIds.put(R.id.textViewAssigneeDesignation, 8);
	}

	public ProfileCardBinding4(DataBindingComponent bindingComponent, View root) {
		// The count 9 is root slot 0 plus the eight ids mapped to slots 1 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ProfileCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the superclass: root slot 0, image slot 6, layouts 3 and 5, then
		// text views 8, 7, 2, 1 and 4.
		super(bindingComponent, root, 0, (CardView) bindings[0], (CircleImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
		      (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
		// Clears cardView's tag, then setRootTag records this binding on root.
		cardView.setTag((Object) null);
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
			// Setting 1 marks the binding dirty; the rebind it requests later resets the flag to
			// 0.
			mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
