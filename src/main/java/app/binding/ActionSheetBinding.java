/*
 * Holds view references and two bound variables for a layout with an icon and a title: a
 * ResultPayrollCycleModel item and a PayrollSlipAdapter.PayrollSlipListener. The getters read the
 * protected fields, while the setters are abstract and must be implemented by a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter5.PayrollSlipAdapter;
import payroll2.ResultPayrollCycleModel;

public abstract class ActionSheetBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * Nothing in this class assigns this field, so getTrackItem returns null until a value is
     * stored.
     */
    protected ResultPayrollCycleModel trackItem;

    public ResultPayrollCycleModel getTrackItem() {
      return trackItem;
    }
    protected PayrollSlipAdapter.PayrollSlipListener actionItem;

    public PayrollSlipAdapter.PayrollSlipListener getActionItem() {
      return actionItem;
    }

    protected ActionSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }


    public abstract void setTrackItem(ResultPayrollCycleModel trackItem);


    public abstract void setActionItem(PayrollSlipAdapter.PayrollSlipListener actionItem);
}
