/*
 * Routes clicks from four views of a promote-account screen to a JupiterPromoteAccActivity. The
 * constructor builds four ClickHandler objects with source ids 1 to 4. The first executeBindings
 * pass, driven by bit 0x2 from invalidateAll, attaches them to two image views, a text view and
 * the action button. Each click lands in _internalCallbackOnClick, which reads mActivity at that
 * moment and switches on the source id, so setActivity only has to store the field and set bit
 * 0x1.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromoteAccountBinding extends PromoteAccountBaseBinding implements callback.ClickHandler.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 5 to 10 come from these ids and are cast in the private constructor. mapBindings
		// fills slots 0 to 4 from the layout.
		sViewsWithIds.put(io.hrms.ixnodor.R.id.containerRoot, 5);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.promoteAccDescriptionTextView, 6);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.promoteAccSecondTitleTextView, 7);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.promoteAccInstructionsRecyclerView, 8);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.promoteAccSecetText, 9);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.promoteAccNoteTextView, 10);
	}
	
	// views
	private final android.widget.ImageView mboundView1;
	private final android.widget.ImageView mboundView2;
	// listeners
	private final android.view.View.OnClickListener mCallback1;
	private final android.view.View.OnClickListener mCallback3;
	private final android.view.View.OnClickListener mCallback4;
	private final android.view.View.OnClickListener mCallback2;

	public PromoteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 slots: the constructor reads every index from 0 through 10.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private PromoteAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[4]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.RelativeLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[8]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[7]
			);
		this.actionButton.setTag(null);
		this.promoteAccAdditionalSettingsContainerRelativeLayout.setTag(null);
		this.mboundView1 = (android.widget.ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.ImageView) bindings[2];
		this.mboundView2.setTag(null);
		this.promoteAccPromoteButtonTextView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new callback.ClickHandler(this, 1);
		mCallback3 = new callback.ClickHandler(this, 3);
		mCallback4 = new callback.ClickHandler(this, 4);
		mCallback2 = new callback.ClickHandler(this, 2);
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
	public void setActivity(@Nullable io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// 35 is the activity variable id that setVariable accepts.
		notifyPropertyChanged(35);
		super.requestRebind();
	}
	@Override
	public final void _internalCallbackOnClick(int sourceView, android.view.View callbackArg_0) {
		 io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity activity = mActivity;
		// activity != null
		boolean activityJavaLangObjectNull = false;



		activityJavaLangObjectNull = (activity) != (null);
		// With no activity set, every click is ignored.
		if (activityJavaLangObjectNull) {



			switch(sourceView) {
				case 1: {
							activity.triggerBack();
					break;
				}
				// Sources 2 and 3 are the second image view and the promote text view; both open
				// the FAQ.
				case 2: {
							activity.openFaq();
					break;
				}
				case 3: {
							activity.openFaq();
					break;
				}
				case 4: {
							activity.onButtonClicked();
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
		// Only the full-invalidation bit attaches listeners. After the first pass, setActivity
		// sets only 0x1 and this block is skipped, which works because the handlers read mActivity
		// on each click.
		if ((dirtyFlags & 0x2L) != 0) {

			// Listeners by source id: actionButton gets 4, mboundView1 gets 1, mboundView2 gets 2,
			// and the promote text view gets 3.
			this.actionButton.setOnClickListener(mCallback4);
			this.mboundView1.setOnClickListener(mCallback1);
			this.mboundView2.setOnClickListener(mCallback2);
			this.promoteAccPromoteButtonTextView.setOnClickListener(mCallback3);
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
        // Only id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setActivity((io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity) variable);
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
