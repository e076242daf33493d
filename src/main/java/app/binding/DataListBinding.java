/*
 * Declares the data binding for the activity_loan_transaction_timeline layout: a title, a subtitle
 * and a RecyclerView inside a container, driven by one LoanDetails variable. Callers get an
 * instance from inflate, which inflates the layout and returns the typed binding, and a subclass
 * implements setData.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import payroll2.LoanDetails;

public abstract class DataListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * This class never assigns it, so getData returns null until a subclass's setData stores a
     * value.
     */
    protected LoanDetails data;

    public LoanDetails getData() {
      return data;
    }

    protected DataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
                              @NonNull TextView subtitleText, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setData(@Nullable LoanDetails data);

    @NonNull
    public static DataListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component registered through DataBindingUtil, so callers
        // need not supply one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loan_transaction_timeline, null, false, component);
    }
}
