/*
 * Binds the activity_extra_deduction_view_logs layout, exposing its RecyclerView and two text
 * views plus an item variable of type ExtraDeductionDetails. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with no parent, so the caller must attach the returned root
 * itself.
 */
package app.binding;

import io.hrms.ixnodor.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.ExtraDeductionDetails;

public abstract class ListFooterBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Null until a subclass's setItem, or another class in app.binding, assigns it.
     */
    protected ExtraDeductionDetails item;

    public ExtraDeductionDetails getItem() {
      return item;
    }

    protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(ExtraDeductionDetails item);

    /**
     * Delegates to the deprecated overload, passing the component from
     * androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static ListFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument inflate routes here, so a change to the layout id or the cast applies to
     * both entry points.
     */
    @Deprecated
    public static ListFooterBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and not attached. The cast throws ClassCastException if activity_extra_deduction_view_logs does not
        // produce a ListFooterBinding.
        return (ListFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_extra_deduction_view_logs, null, false, component);
    }
}
