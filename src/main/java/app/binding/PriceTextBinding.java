/*
 * Shows one DeductionChart item as two texts: its tax group name and its amount, passed through
 * setCurrencyText. Both include tables are null, so mapBindings fills the three view slots without
 * includes or an id list. setItem, called directly or via setVariable, marks bit 0 and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, then writes both views
 * whenever bit 0 or bit 1 is set. A null item still produces a write, with a null name and an
 * amount of 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import payroll2.DeductionChart;

public class PriceTextBinding extends ItemDetailBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: item changed, bit 1: full invalidation
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView valueText;

    public PriceTextBinding(@NonNull DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    @Override
    public void setItem(@Nullable DeductionChart itemModel) {
        this.item = itemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults stay when the item is null, so clearing the item gives the title a null
        // text and setCurrencyText receives 0 rather than the old values remaining.
        double javaLangDoubleDeductionChartAmount = 0;
        java.lang.String javaLangStringDeductionChartTaxGroupName = null;
        DeductionChart itemModel = this.item;

        // Both bits are covered because invalidateAll sets only bit 1; reading and writing sit
        // under the same mask, so values are never read without being written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemModel != null) {
                    // read itemModel.taxGroupName
                    javaLangStringDeductionChartTaxGroupName = itemModel.getTaxGroupName();
                    // read itemModel.amount
                    javaLangDoubleDeductionChartAmount = itemModel.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, javaLangStringDeductionChartTaxGroupName);
            ViewBindingsKt.setCurrencyText(this.valueText, javaLangDoubleDeductionChartAmount);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Nothing is included in this layout, so pending work depends only on this object's own
        // flags.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing them, dropping a pending bit 0; the 0x3 mask in
        // executeBindings still writes everything on the next pass.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PriceTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll lets the first pass write both views even if setItem is never
        // called.
        this.invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((DeductionChart) variable);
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
