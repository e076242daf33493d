/*
 * Makes two cards of a results layout act as buttons for a ResultListActivity. The constructor
 * maps three slots (the root and two cards) and creates click handlers with ids 1 and 2. The first
 * pass, triggered by bit 0x2 from invalidateAll, sets these handlers on the cards. A click reads
 * the current activity field and dispatches by source id, so a new activity needs no new
 * listeners.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResultListBinding2 extends ResultListBinding implements callback.ClickHandler.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final android.util.SparseIntArray sViewsWithIds= null;

	
	// views
	private final android.widget.LinearLayout rootLayout;
	private final androidx.cardview.widget.CardView cardView1;
	private final androidx.cardview.widget.CardView cardView2;
	
	// listeners
	private final android.view.View.OnClickListener mCallback2;
	private final android.view.View.OnClickListener mCallback1;

	public ResultListBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 slots, found without an id table because sViewsWithIds is null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ResultListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.cardView1 = (androidx.cardview.widget.CardView) bindings[1];
		this.cardView1.setTag(null);
		this.cardView2 = (androidx.cardview.widget.CardView) bindings[2];
		this.cardView2.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new callback.ClickHandler(this, 2);
		mCallback1 = new callback.ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setActivity(@Nullable io.hrms.ixnodor.reviews.view.ResultListActivity Activity) {
		this.activity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// 62 is the activity variable id that setVariable accepts.
		notifyPropertyChanged(62);
		super.requestRebind();
	}
	@Override
	public final void _internalCallbackOnClick(int sourceView, android.view.View callbackArg_0) {
		 io.hrms.ixnodor.reviews.view.ResultListActivity activity = this.activity;
		// activity != null
		boolean activityJavaLangObjectNull = false;



		activityJavaLangObjectNull = (activity) != (null);
		// A click with no activity set does nothing.
		if (activityJavaLangObjectNull) {



			// Example: tapping cardView1 arrives with sourceView 1 and calls openOverview, and
			// cardView2 gives 2 and calls openResponseDetails. Any other id matches no case and
			// nothing happens.
			switch(sourceView) {
				case 1: {
							activity.openOverview();
					break;
				}
				case 2: {
							activity.openResponseDetails();
					break;
				}
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Listeners are attached only on full invalidation; bit 0x1 from setActivity alone skips
		// this block.
		if ((dirtyFlags & 0x2L) != 0) {

			this.cardView1.setOnClickListener(mCallback1);
			this.cardView2.setOnClickListener(mCallback2);
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
	/* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
	flag mapping end*/

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; other ids return false.
        if (62 == variableId) {
            setActivity((io.hrms.ixnodor.reviews.view.ResultListActivity) variable);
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
