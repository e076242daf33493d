/*
 * Abstract data binding base for the loan log layout, holding its container, a list, five text
 * views and a LoanDetails view model slot. The static inflate methods build the layout through
 * ViewDataBinding and return it cast to this type, while a concrete class does the actual binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.LoanDetails;
import io.hrms.ixnodor.R;

public abstract class ITSubmissionRequestBinding extends ViewDataBinding {

    protected LoanDetails mViewModel;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView valueText;

    protected ITSubmissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, RecyclerView recyclerView, TextView titleText, TextView subtitleText
        , TextView dateText, TextView statusText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueText = valueText;
    }
    /**
     * Subclasses store the value in mViewModel, which getViewModel returns; it stays null until
     * set.
     */
    public abstract void setViewModel(LoanDetails ViewModel);
    @Nullable
    public LoanDetails getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which may be null.
     */
    public static ITSubmissionRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ITSubmissionRequestBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // No parent and no attach, so the root gets no parent layout parameters; the cast fails if
        // the layout resolves to a different binding class.
        return (ITSubmissionRequestBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_loan_view_logs, null, false,
            bindingComponent);
    }
}
