/*
 * Wraps a static summary card: it finds two LinearLayouts and six TextViews by id and passes them,
 * together with the CardView root, to StatsCardBinding. It takes no variables and observes no
 * fields, so binding passes only reset mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

/**
 * A static card with no bound variables, so executeBindings() only clears the flags.
 */
public class SummaryCardBinding extends StatsCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8, with the root in slot 0, which is why 9 slots are requested
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.textViewHeader, 1);
        sViewsWithIds.put(R.id.textViewTotalNetAmount, 2);
        sViewsWithIds.put(R.id.linearLayoutAdditionalDetails, 3);
        sViewsWithIds.put(R.id.textViewWorkingDays, 4);
        sViewsWithIds.put(R.id.textViewGrossPay, 5);
        sViewsWithIds.put(R.id.linearLayoutDeductionDetails, 6);
        sViewsWithIds.put(R.id.textViewTotalDeduction, 7);
        sViewsWithIds.put(R.id.textViewTDS, 8);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only flag. It marks a pending pass until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public SummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, SummaryCardBinding.sIncludes, SummaryCardBinding.sViewsWithIds));
    }

    private SummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other static layouts here, the root is not stored in this class. Slot 0 goes
        // to the superclass as card, and the other slots follow the superclass parameter order,
        // not slot order.
        super(bindingComponent, root, 0, (CardView)bindings[0], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (TextView)bindings[5], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[4]);
        // This starts with every bit set before invalidateAll() narrows the state to bit 1.
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
