/*
 * Declares the abstract data-binding base for the activity_salary_advance_view_logs layout. It
 * holds the layout's container, its list and four text views, plus a bindable SalaryAdvanceDetails
 * model. A concrete subclass supplies setViewModel and the binding logic, and inflate obtains that
 * subclass through inflateInternal with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import payroll2.SalaryAdvanceDetails;

public abstract class NoticeListBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; null until a value is set.
   */
  @Bindable
  protected SalaryAdvanceDetails viewModel;

  public SalaryAdvanceDetails getViewModel() {
    return viewModel;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  protected NoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable SalaryAdvanceDetails viewModel);

  @NonNull
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent registered on DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout attributes from XML take
    // effect only once it is added to a parent.
    return ViewDataBinding.<NoticeListBinding>inflateInternal(inflater, R.layout.activity_salary_advance_view_logs, null, false, component);
  }
}
