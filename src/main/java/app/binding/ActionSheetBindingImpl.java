/*
 * Binds one payroll-cycle row to its views with the data-binding runtime. Each setter stores its
 * variable, marks its bit in a dirty mask and requests a rebind. executeBindings later applies
 * only the view updates those bits select. The title text and the mark's visibility follow
 * trackItem. The row's click listener is installed on a full rebind and goes through ClickHandler
 * to _internalCallbackOnClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter5.PayrollSlipAdapter;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import payroll2.ResultPayrollCycleModel;

/**
 * Binds R.layout.action_sheet: one payroll cycle to pick, its name and a mark when it is the
 * selected one. A tap on the row hands the cycle to actionItem.onSlipSelected.
 */
public class ActionSheetBindingImpl extends ActionSheetBinding implements ClickHandler.Listener {
    /**
     * There are no included layouts and no views found only by id; all three views come from
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * ClickHandler calls _internalCallbackOnClick on this binding with source id 1.
     */
    private final View.OnClickListener mCallback1;
    /** Dirty bits: 1 trackItem, 2 actionItem. 4 selects every view update. */
    private long mDirtyFlags = -1L;

    public ActionSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of bound views: the root, the title and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields. The icon is slot 2 and the title is slot 1, in the order
        // the layout tags give.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // The binding tags are cleared once the views are held.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        // This sets the full-rebind bit, so the first pass draws the text and mark and installs
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned 4 rather than ORed in. That is enough, because bit 4 alone
            // passes both of the tests in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including bit 2, even though bit 2 on its own changes no
            // view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.trackItem == variableId) {
            setTrackItem((ResultPayrollCycleModel) variable);
        }
        else if (BR.actionItem == variableId) {
            setActionItem((PayrollSlipAdapter.PayrollSlipListener) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell that the id belongs to no
            // variable here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrackItem(@Nullable ResultPayrollCycleModel trackItem) {
        this.trackItem = trackItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding learn of the change, and the requested rebind later runs
        // executeBindings with bit 1 set.
        notifyPropertyChanged(BR.trackItem);
        super.requestRebind();
    }

    @Override
    public void setActionItem(@Nullable PayrollSlipAdapter.PayrollSlipListener actionItem) {
        // Read at click time, so its setter needs no view update.
        this.actionItem = actionItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.actionItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so only the setters and invalidateAll ever trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a setter that runs during the update
        // marks a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResultPayrollCycleModel item = this.trackItem;
        String name = null;
        int mark = 0;
        // 5 is the trackItem bit 1 plus the full-rebind bit 4.
        if ((dirtyFlags & 5) != 0) {
            boolean selected = false;
            // A null trackItem leaves the name null and the mark hidden.
            if (item != null) {
                name = item.getDisplayName();
                selected = item.isSelected();
            }
            // The mark shows on the selected cycle only.
            mark = selected ? View.VISIBLE : View.GONE;
            TextViewBindingAdapter.setText(this.titleText, name);
            this.iconImage.setVisibility(mark);
        }
        // The listener is set only on full rebinds. A change to actionItem alone (bit 2) does not
        // touch it.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both variables are read when the tap happens. A null listener drops the tap, while a
        // null item is passed on as it is.
        PayrollSlipAdapter.PayrollSlipListener listener = this.actionItem;
        ResultPayrollCycleModel item = this.trackItem;
        if (listener != null) {
            listener.onSlipSelected(item);
        }
    }
}
