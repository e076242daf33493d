/*
 * Binds one extra-deduction log record to a row of three text views: a status name with icon, a
 * currency amount and a month-year label. setState stores the record, sets dirty bit 0x1 and asks
 * for a rebind. The framework later calls executeBindings, which copies and clears the dirty flags
 * under the object lock, reads the record's fields once and hands them to the ViewBindingsKt
 * formatters. invalidateAll, run at the end of construction, sets the full-rebind bit so that the
 * first pass fills every view, and setVariable routes variable id 99 to setState.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingsKt;
import payroll2.ExtraDeductionLogs;

public class ItemDetailBinding extends DualTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;

    public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated root: slot 0 is the root layout and
        // slots 1 to 3 are the text views, which the private constructor casts and hands out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the superclass's firstText and slot 1 its secondText, so firstText ends
        // up showing the amount and secondText the month-year label.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view found by mapBindings has its tag reset to null once it is mapped, and the
        // three text views below get the same treatment.
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the first rebind it requests sees every view field
        // already assigned.
        invalidateAll();
    }

    // dirty bits: 0x1 state, 0x2 full rebind
    private long mDirtyFlags = -1L;

    @Override
    public void setState(@Nullable ExtraDeductionLogs STATE) {
        this.mState = STATE;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit 0x2, so a state set before the first pass
            // still leads to a full bind.
            mDirtyFlags |= 0x1L;
        }
        // 99 is the same id setVariable accepts, so property observers and setVariable refer to
        // one variable.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setState that arrives during binding sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateStatusId = 0;
        int stateDeductionYear = 0;
        double stateDeductionAmount = 0;
        int stateDeductionMonthId = 0;
        ExtraDeductionLogs state = this.mState;
        java.lang.String stateStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record the defaults stay in place: status id 0 with null status text,
            // amount 0.0, month id 0 and year 0. The formatters still run with these values.
            if (state != null) {
                // read state.statusId
                stateStatusId = state.getStatusId();
                // read state.deductionYear
                stateDeductionYear = state.getDeductionYear();
                // read state.deductionAmount
                stateDeductionAmount = state.getDeductionAmount();
                // read state.deductionMonthId
                stateDeductionMonthId = state.getDeductionMonthId();
                // read state.status
                stateStatus = state.getStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setStatusWithIcon(this.nameView, stateStatusId, stateStatus);
            ViewBindingsKt.setCurrencyText(this.firstText, stateDeductionAmount);
            ViewBindingsKt.setMonthYearText(this.secondText, stateDeductionMonthId, stateDeductionYear);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor's invalidateAll until the first executeBindings, and again
            // after each setState.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (99 == variableId) {
            setState((ExtraDeductionLogs) variable);
        }
        else {
            // Any other id is reported as not handled and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is not observed field by field, so edits made inside it appear only after
        // setState or invalidateAll.
        return false;
    }
}
