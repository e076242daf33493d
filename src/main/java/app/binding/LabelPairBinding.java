/*
 * Holds title, value and count text views of a data-binding layout, together with a tag variable
 * of type IncomeDeductionComponent that is set through the abstract setTag and read with getTag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import payroll2.IncomeDeductionComponent;

public abstract class LabelPairBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView valueView;

    public final TextView countView;

    /**
     * getTag returns null until a subclass stores a value here.
     */
    protected IncomeDeductionComponent tag;

    public IncomeDeductionComponent getTag() {
      return tag;
    }

    protected LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView valueView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.countView = countView;
    }

    public abstract void setTag(IncomeDeductionComponent tag);
}
