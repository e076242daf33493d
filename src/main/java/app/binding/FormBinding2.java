/*
 * Binds a DataAssetsRequestLoadModel to a form layout. The constructor maps the view tree into a
 * 19-slot array, passes typed views to ProfileEditBinding2, and calls invalidateAll to schedule a
 * first pass. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and, if bit 0x1 or 0x2 is
 * set, reads seven strings from the model and pushes them into the avatar and six labels. Only the
 * dirty bits are guarded by synchronizing on this; the view model field is written outside the
 * lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ViewBindingsKt;

public class FormBinding2 extends ProfileEditBinding2 {

	/**
	 * There are no included layouts, so mapBindings receives null for them.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	/**
	 * Gives views with these layout ids fixed slots 9 through 18 of the bindings array, and
	 * mapBindings fills slots 0 through 8 from the layout itself. The casts in the private
	 * constructor depend on these indexes staying the same.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(io.hrms.ixnodor.R.id.field_binder, 9);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.title, 10);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.section_boundary, 11);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.group_items, 12);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.fragment_more_actions_close, 13);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.fragment_more_actions_upload, 14);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.fragment_more_actions_attach, 15);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.fragment_more_actions_camera, 16);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.fragment_more_actions_gallery, 17);
		sViewsWithIds.put(io.hrms.ixnodor.R.id.recyclerView, 18);
	}
	
	// views
	private final app.binding.TitleLayoutBinding mboundView8;

	public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 is the size of the bindings array and must cover every index read below, the highest
		// being 18.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 is the count of observable local fields, which is why onFieldChange has nothing to
		// handle.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[0]
			, (com.google.android.material.button.MaterialButton) bindings[14]
			, (com.google.android.material.button.MaterialButton) bindings[16]
			, (com.google.android.material.button.MaterialButton) bindings[15]
			, (com.google.android.material.button.MaterialButton) bindings[17]
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.LinearLayout) bindings[11]
			, (androidx.recyclerview.widget.RecyclerView) bindings[18]
			, (com.google.android.material.textfield.TextInputLayout) bindings[12]
			, (com.google.android.material.textfield.TextInputEditText) bindings[13]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[6]
			);
		// Tags left on the mapped views are cleared; setRootTag then records this binding on the
		// root view.
		this.containerRoot.setTag(null);
		this.avatar.setTag(null);
		// Slot 8 holds an included title layout bound through TitleLayoutBinding.bind. If
		// mapBindings left that slot null the field stays null, so any use of mboundView8 must
		// check for null.
		this.mboundView8 = bindings[8] != null ? app.binding.TitleLayoutBinding.bind((android.view.View) bindings[8]) : null;
		this.labelOne.setTag(null);
		this.labelTwo.setTag(null);
		this.labelThree.setTag(null);
		this.labelFour.setTag(null);
		this.labelSix.setTag(null);
		this.labelSeven.setTag(null);
		setRootTag(root);
		// Marks everything dirty, so the first executeBindings writes every view even before a
		// view model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing. Bit 0x2 alone is enough because executeBindings tests
				// the mask 0x3, where one set bit triggers the full refresh.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any non-zero value counts as pending, including the initial -1.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable app.assets.request.DataAssetsRequestLoadModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// 66 is the same variable id that setVariable accepts.
		notifyPropertyChanged(66);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing in one locked step means a setter that runs during this pass
			// sets a fresh bit and gets another pass, so its change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		 app.assets.request.DataAssetsRequestLoadModel viewModel = this.viewModel;
		java.lang.String viewModelWarrantyDescription = null;
		java.lang.String viewModelWarrantyExpiryDate = null;
		java.lang.String viewModelAssetsCode = null;
		java.lang.String viewModelDescription = null;
		java.lang.String viewModelAssetName = null;
		java.lang.String viewModelAssetsDescription = null;
		java.lang.String viewModelImagePath = null;

		// Either a new view model (0x1) or a full invalidation (0x2) rereads all seven values.
		// With a null model they all stay null.
		if ((dirtyFlags & 0x3L) != 0) {

				if (viewModel != null) {
					// read viewModel.warrantyDescription
					viewModelWarrantyDescription = viewModel.getWarrantyDetails();
					// read viewModel.warrantyExpiryDate
					viewModelWarrantyExpiryDate = viewModel.getWarrantyExpiryDate();
					// read viewModel.assetsCode
					viewModelAssetsCode = viewModel.getAssetsCode();
					// read viewModel.description
					viewModelDescription = viewModel.getDescription();
					// read viewModel.assetName
					viewModelAssetName = viewModel.getAssetsName();
					// read viewModel.assetsDescription
					viewModelAssetsDescription = viewModel.getAssetsDescription();
					// read viewModel.imagePath
					viewModelImagePath = viewModel.getImagePath();
				}
		}
		// Example: setViewModel(null) sets 0x1, so this block runs with every string null and
		// passes null to loadDocumentIcon and to each setText.
		if ((dirtyFlags & 0x3L) != 0) {

				ViewBindingsKt.loadDocumentIcon(this.avatar, viewModelImagePath);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelAssetsDescription);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, viewModelAssetsCode);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSeven, viewModelAssetName);
				// The labels do not follow getter order: labelSeven gets the asset name, labelSix
				// the description, labelThree the warranty details and labelFour the expiry date.
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, viewModelDescription);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewModelWarrantyDescription);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, viewModelWarrantyExpiryDate);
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
        // Only id 66 is accepted. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (66 == variableId) {
            setViewModel((app.assets.request.DataAssetsRequestLoadModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind here.
        return false;
    }
}
