/*
 * Binds a FlexibleBenefitFragment to a list layout that has one clickable text view. The
 * constructor maps four view slots, creates one ClickHandler with source id 1, and schedules a
 * first pass. executeBindings attaches that handler only when the full-invalidation bit 0x2 is
 * set. setViewModel only sets bit 0x1, because the click callback reads the current field at click
 * time instead of capturing it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.hrms.ixnodor.R;

public class ListWithButtonBinding extends ListPanelBinding2 implements callback.ClickHandler.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 2 and 3 come from these ids. Slot 1 is the text view that receives the click
		// listener.
		sViewsWithIds.put(R.id.dragView, 2);
		sViewsWithIds.put(R.id.recyclerViewComponents, 3);
	}
	
	// views
	private final android.widget.TextView mboundView2;
	// listeners
	private final android.view.View.OnClickListener mCallback1;

	public ListWithButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ListWithButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			);
		this.containerBottom.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[1];
		this.mboundView2.setTag(null);
		setRootTag(root);
		// listeners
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
	public void setViewModel(@Nullable app.payroll.ui.FlexibleBenefitFragment ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}
	@Override
	public final void _internalCallbackOnClick(int sourceView, android.view.View callbackArg_0) {
		 app.payroll.ui.FlexibleBenefitFragment viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// A click before any fragment is set, or after it is set to null, does nothing.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.openLogs();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Tests only 0x2, so a fragment change alone never reattaches the listener. That is
		// enough, because the handler looks up this.viewModel on each click.
		if ((dirtyFlags & 0x2L) != 0) {

			this.mboundView2.setOnClickListener(mCallback1);
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
	/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
	flag mapping end*/

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 35, matching notifyPropertyChanged in setViewModel.
        if (35 == variableId) {
            setViewModel((app.payroll.ui.FlexibleBenefitFragment) variable);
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
