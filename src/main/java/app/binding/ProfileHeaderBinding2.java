/*
 * Binds one EmployeeListModel to a row made of an avatar, a name and a designation, held in slots
 * 0 to 3. setItem stores the item, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock and, on bit 0x1 or 0x2, loads the avatar URL, sets the name, and
 * shows the designation only when it is non-null. sViewsWithIds is null, so mapBindings finds all
 * four slots without an id table.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ViewBindingsKt;

public class ProfileHeaderBinding2 extends ItemHolderBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final android.util.SparseIntArray sViewsWithIds= null;

	
	// views
	private final android.widget.LinearLayout rootLayout;
	private final de.hdodenhof.circleimageview.CircleImageView avatarImage;
	private final android.widget.TextView titleText;
	private final android.widget.TextView subtitleText;

	public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: root layout, avatar, title and subtitle, read in that order below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
		this.avatarImage.setTag(null);
		this.titleText = (android.widget.TextView) bindings[2];
		this.titleText.setTag(null);
		this.subtitleText = (android.widget.TextView) bindings[3];
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Full invalidation uses bit 0x2, and the 0x3 mask below turns it into a refresh
				// of all four views.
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
	public void setItem(@Nullable app.employee.EmployeeListModel Item) {
		this.item = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// 19 is the item variable id that setVariable accepts.
		notifyPropertyChanged(19);
		super.requestRebind();
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		 app.employee.EmployeeListModel item = this.item;
		java.lang.String itemEmployeeName = null;
		java.lang.String itemEmployeeImageUrl = null;
		int itemEmployeeDesignationJavaLangObjectNullViewGONEViewVISIBLE = 0;
		// item.employeeDesignation == null
		boolean itemEmployeeDesignationJavaLangObjectNull = false;
		java.lang.String itemEmployeeDesignation = null;

		if ((dirtyFlags & 0x3L) != 0) {

			if (item != null) {
				itemEmployeeName = item.getEmployeeName();
				itemEmployeeImageUrl = item.getEmployeeImageUrl();
				itemEmployeeDesignation = item.getEmployeeDesignation();
			}

			// A null item leaves the designation null as well, so it takes the same branch as a
			// model with no designation.
			itemEmployeeDesignationJavaLangObjectNull = (itemEmployeeDesignation) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(itemEmployeeDesignationJavaLangObjectNull) {
						// Bits 0x8 and 0x4 are set only on the local copy. What gets bound below
						// depends only on the 0x3 test and the computed visibility.
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}


				// read item.employeeDesignation == null ? View.GONE : View.VISIBLE
				itemEmployeeDesignationJavaLangObjectNullViewGONEViewVISIBLE = ((itemEmployeeDesignationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		if ((dirtyFlags & 0x3L) != 0) {

				ViewBindingsKt.loadAvatar(this.avatarImage, itemEmployeeImageUrl);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemEmployeeName);
				// Visibility is set before the text. A hidden subtitle still receives the null
				// text, which clears a designation left from an earlier item.
				this.subtitleText.setVisibility(itemEmployeeDesignationJavaLangObjectNullViewGONEViewVISIBLE);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemEmployeeDesignation);
		}
	}
	// dirty flag
	private  long mDirtyFlags = -1L;
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.EmployeeDesignation == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.EmployeeDesignation == null ? View.GONE : View.VISIBLE
	flag mapping end*/

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 19 is accepted; other ids return false.
        if (19 == variableId) {
            setItem((app.employee.EmployeeListModel) variable);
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
