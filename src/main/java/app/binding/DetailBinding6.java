/*
 * Binds a salary advance detail model onto views inflated from a layout, using the data binding
 * runtime it extends. The constructor maps the layout into a nine-slot array, passes six views to
 * the superclass, keeps three root-level ones here, then marks everything dirty. setViewModel, or
 * setVariable with id 103, records a dirty bit and asks for a rebind. executeBindings later reads
 * and clears the bits under the object lock, then copies six model values into five views. No
 * observable fields are tracked, so only a new model or an invalidation refreshes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindingsKt;
import payroll2.SalaryAdvanceDetails;
import io.hrms.ixnodor.R;

public class DetailBinding6 extends NoticeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives slots 6, 7 and 8 of the bindings array to views found by ID; the lower slots hold the
     * bound views read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    // bit 1: viewModel changed, bit 2: invalidate all
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.textViewAdvanceCreated, 6);
        sViewsWithIds.put(R.id.linearLayoutCredited, 7);
        sViewsWithIds.put(R.id.recyclerViewViewLogs, 8);
    }
    
    private final LinearLayout mboundView0;
    
    private final TextView mboundView1;
    
    private final TextView mboundView4;
    
    public DetailBinding6(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, one more than the highest slot the static map uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private DetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange, which never watches anything. Slots 7, 8
        // and 6 are the ID-mapped views; slots 2, 5 and 3 are the bound text views the superclass
        // exposes.
        super(bindingComponent, root, 0, (LinearLayout)bindings[7], (RecyclerView)bindings[8], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Tags are cleared once mapping has read them.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        setRootTag(root);
        // This runs before any model is set, so the first pass writes null texts, 0.0 and zero
        // counts.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces a pending model bit, but the mask of 3 in executeBindings still
            // sees bit 2, so a rebind happens either way.
            this.mDirtyFlags = 2L;
        } 
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bool;
            // The field starts at -1, so pending work is reported even before invalidateAll runs.
            if (this.mDirtyFlags != 0L) {
                bool = true;
            } else {
                bool = false;
            } 
            return bool;
        } 
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setViewModel that lands during
            // this pass sets its bit again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SalaryAdvanceDetails model = this.viewModel;
        // Mask 3 covers both bits: after setViewModel the value is 1, after invalidateAll it is 2,
        // and either is nonzero.
        long changedFlags = dirtyFlags & 3L;
        int total;
        String detail;
        double amount;
        String title;
        String subtitle;
        int count;
        // A null model with dirty bits still rewrites the views, using the defaults below.
        if (changedFlags != 0L && model != null) {
            total = model.getNoofInstallments();
            detail = model.getCreditOn();
            amount = model.getAdvanceAmount();
            title = model.getAdvanceName();
            subtitle = model.getCreatedOn();
            count = model.getNoofPendingInstallments();
        } else {
            total = 0;
            detail = null;
            amount = 0.0;
            count = 0;
            title = null;
            subtitle = null;
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            ViewBindingsKt.setCurrencyText(this.mboundView4, amount);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.detailText, detail);
            // Pending and total installments go into one text; with 3 pending of 12 the call is
            // (3, 12).
            ViewBindingsKt.setCountText(this.footerText, count, total);
        }
    }
    
    @Override
    public void setViewModel(SalaryAdvanceDetails viewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        // 103 is the BR id of this variable
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (103 == variableId) {
            setViewModel((SalaryAdvanceDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is never a field change to handle.
        return false;
    }
}
