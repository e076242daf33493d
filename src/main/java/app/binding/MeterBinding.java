/*
 * Shows a salary advance's status, amount and installment counts. setMeter stores the item, marks
 * bit 0x1 dirty and requests a rebind; executeBindings later reads the item and passes its values
 * to the ViewBindingsKt helpers. A long of dirty bits, guarded by synchronizing on the binding,
 * links the setters to the binding pass, and invalidateAll forces a refresh through bit 0x2. With
 * no observable fields, onFieldChange never causes work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.SalaryAdvanceDetails;

import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.R;

public class MeterBinding extends MeterBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Only the two views without binding expressions are looked up by id, at slots 4 and 5 of
        // the six-slot bindings array; mapBindings fills the other slots from the layout's binding
        // tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutTransactionData, 4);
        viewsWithIds.put(R.id.recyclerViewTransTimeline, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    /**
     * Starts with every bit set, so any mask check passes; the constructor's invalidateAll then
     * replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public MeterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MeterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textAmount.setTag(null);
        this.textCount.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind; until setMeter is called, a pass sees a null meter
        // and sends zeros to the helpers.
        invalidateAll();
    }

    @Override
    public void setMeter(SalaryAdvanceDetails meter) {
        this.meter = meter;
        // The bit is ORed in under the lock, so a binding pass either takes it now or leaves it
        // for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 100 is the same one setVariable dispatches on, so observers of the binding are told
        // that this variable changed.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing the flags in one locked step means a setMeter that runs during
            // this pass sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        int meterColor = 0;
        SalaryAdvanceDetails meter = this.meter;
        double paid_tokens = 0;
        int meterStatus = 0;
        int meterDays = 0;

        // Mask 0x3 covers both bit 0x1 from setMeter and bit 0x2 from invalidateAll(). Either bit alone
        // triggers a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null meter all four values stay 0. Example: 10 installments with 4 pending
            // and an advance amount of 5000.0 give meterDays 10, meterColor 4 and paid_tokens
            // 5000.0.
            if (meter != null) {
                meterDays = meter.getNoofInstallments();
                paid_tokens = meter.getAdvanceAmount();
                meterStatus = meter.getStatusID();
                meterColor = meter.getNoofPendingInstallments();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.setStatusLabel(this.mboundView3, meterStatus);
            ViewBindingsKt.setCurrencyText(this.textAmount, paid_tokens);
            // The pending count goes before the installment count, so the example above calls
            // setCountText(textCount, 4, 10).
            ViewBindingsKt.setCountText(this.textCount, meterColor, meterDays);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits; 0x2 still falls inside the 0x3
            // mask, so the next pass rebinds every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (100 == variableId) {
            // A variable that is neither null nor a SalaryAdvanceDetails makes this cast throw
            // ClassCastException; any id other than 100 just returns false.
            setMeter((SalaryAdvanceDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
