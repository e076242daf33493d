/*
 * Binds one ExtraDeductionDetails item to a row, putting the deduction name in a TextView and
 * passing the created-on value to setDateText for the inherited subtitleView. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the lock before writing to the views. setVariable routes variable id 103
 * to setItem, the same id that setItem reports to listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.ExtraDeductionDetails;
import io.hrms.ixnodor.R;

public class HraDetailItemBinding extends ListFooterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expressions get fixed slots in the array that mapBindings
        // fills: subtitle_holder at 3 and list at 4. Slots 0 to 2 hold the root and the tagged
        // views cast below.
        sViewsWithIds.put(R.id.subtitle_holder, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HraDetailItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HraDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of zero local fields means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Starting with a full rebind fills the views on the first pass even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is replaced, but no update
                // is lost because both bits fall under the 0x3 mask in executeBindings.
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
    public void setItem(@androidx.annotation.Nullable ExtraDeductionDetails Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setItem that arrives during this
            // pass sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeductionName = null;
        java.lang.String itemCreatedOn = null;
        payroll2.ExtraDeductionDetails item = this.item;

        // Either bit triggers the update. After only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // 1. A null item leaves both strings null, and the views are then set from null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.deductionName
                    itemDeductionName = item.getDeductionName();
                    // read item.createdOn
                    itemCreatedOn = item.getCreatedOn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDeductionName);
            app.ui.binding.ViewBindingsKt.setDateText(this.subtitleView, itemCreatedOn);
        }
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (103 == variableId) {
            setItem((ExtraDeductionDetails) variable);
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
