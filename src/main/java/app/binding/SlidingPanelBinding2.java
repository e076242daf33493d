/*
 * Binds a salary details screen: a sliding panel with pay package, income and deduction lists, a
 * pager indicator and five text views filled from a ResultSalaryDetails model. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags under the lock. If either bit was set, it reads
 * five strings from the model and writes them into the text views, two of them through
 * ViewBindingsKt.setDateText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import payroll2.ResultSalaryDetails;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.R;

public class SlidingPanelBinding2 extends SlidingPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the six views without bound expressions are listed, at slots 6 to 11. mapBindings fills
     * slots 1 to 5 from the binding tags on the five bound text views, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingLayout, 6);
        sViewsWithIds.put(R.id.recyclerViewPayPackage, 7);
        sViewsWithIds.put(R.id.scrollingPagerIndicator, 8);
        sViewsWithIds.put(R.id.dragView, 9);
        sViewsWithIds.put(R.id.recyclerViewIncome, 10);
        sViewsWithIds.put(R.id.recyclerViewDeduction, 11);
    }
    private long dirtyFlags = -1;

    public SlidingPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SlidingPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[7]
            , (ScrollingPagerIndicator) bindings[8]
            , (SlidingUpPanelLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings read on the root and on the five bound text views.
        this.contentLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first pass after construction, 2 & 0x3 = 2, so all five texts are written
                // even before any model is set.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ResultSalaryDetails ViewModel) {
        // The model is stored before the bit is set, so the rebind this call schedules reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field under the lock means a setViewModel during binding
            // sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDesName = null;
        java.lang.String viewModelEffFrom = null;
        java.lang.String viewModelStruName = null;
        java.lang.String viewModelLabelTwo = null;
        java.lang.String viewModelUpdatedOn = null;
        payroll2.ResultSalaryDetails viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five strings stay null and are written to the views as
                // null.
                if (viewModel != null) {
                    viewModelDesName = viewModel.getEmpDesignationName();
                    viewModelLabelTwo = viewModel.getAssignByName();
                    viewModelEffFrom = viewModel.getEffectiveFrom();
                    viewModelStruName = viewModel.getStructureName();
                    viewModelUpdatedOn = viewModel.getUpdatedOn();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // labelOne receives getAssignByName and labelTwo receives getEmpDesignationName; the
            // local viewModelLabelTwo holds the former.
            TextViewBindingAdapter.setText(this.labelOne, viewModelLabelTwo);
            TextViewBindingAdapter.setText(this.labelTwo, viewModelDesName);
            ViewBindingsKt.setDateText(this.labelThree, viewModelEffFrom);
            TextViewBindingAdapter.setText(this.labelFour, viewModelStruName);
            ViewBindingsKt.setDateText(this.labelFive, viewModelUpdatedOn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (84 == variableId) {
            // The cast throws ClassCastException for any object that is not a ResultSalaryDetails,
            // while null is accepted and clears the model.
            setViewModel((ResultSalaryDetails) variable);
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
