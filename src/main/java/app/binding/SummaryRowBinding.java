/*
 * Binds one IncomeDeductionComponent to a three-text row. setTag() stores the component, marks bit
 * 1 and requests a rebind; executeBindings() then writes the component name and its month and year
 * amounts. The root LinearLayout is mapped and its tag cleared, but it is never written to.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import payroll2.IncomeDeductionComponent;
import app.ui.binding.ViewBindingsKt;

/**
 * Binds one IncomeDeductionComponent. Bit 1 marks a new tag and bit 2 the full rebind set by invalidateAll();
 * mask 3 covers both.
 */
public class SummaryRowBinding extends LabelPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four slots come from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    @Override
    public void setTag(IncomeDeductionComponent tag) {
        this.tag = tag;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IncomeDeductionComponent component = this.tag;
        String componentName = null;
        double yearAmount;
        double monthAmount;
        long tagChanged = (long)3 & dirtyFlags;
        // When the component is null, or neither bit is set, both amounts fall back to 0.0 and the
        // name stays null. The views are then written only if a bit was set.
        if (tagChanged != 0L && component != null) {
            yearAmount = component.getYearAmount();
            componentName = component.getComponentName();
            monthAmount = component.getMonthAmount();
        } else {
            yearAmount = 0.0D;
            monthAmount = 0.0D;
        }

        if (tagChanged != 0L) {
            // titleView receives the month amount, valueView the name and countView the year
            // amount. For example, a component with month 1000.0 and year 12000.0 shows 1000.0 as
            // currency in titleView and 12000.0 in countView.
            ViewBindingsKt.setCurrencyText(this.titleView, monthAmount);
            TextViewBindingAdapter.setText(this.valueView, componentName);
            ViewBindingsKt.setCurrencyText(this.countView, yearAmount);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone matches mask 3, so the first pass writes the views before any tag is
            // set, showing 0.0 amounts and a null name.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public SummaryRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 1 and 3 in that order. Slot 0 is the root, which is
        // kept here.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.countView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, matching the id that setTag() notifies. Any other id returns
        // false.
        if (8 == variableId) {
            setTag((IncomeDeductionComponent) variable);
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
