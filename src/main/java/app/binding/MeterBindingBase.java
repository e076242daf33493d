/*
 * Exposes the four views of the salary advance timeline screen and one SalaryAdvanceDetails
 * variable that a concrete subclass binds. The variable has two names: setViewModel and setMeter
 * both end in setMeter, and getViewModel and getMeter both read the meter field, so a caller may
 * use either name and sees the same value. Every static inflate and bind overload resolves to
 * activity_salary_advance_trans_timeline, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding for R.layout.activity_salary_advance_trans_timeline: the salary advance (meter),
 * its paid amount and count, and the repayment list. Its screen calls the variable viewModel.
 */
public abstract class MeterBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCount;

  /**
   * Backs both getMeter and getViewModel; it is written through setMeter.
   */
  @Bindable
  protected SalaryAdvanceDetails meter;

  protected MeterBindingBase(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout container,
      RecyclerView recyclerView,
      TextView textAmount,
      TextView textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.textAmount = textAmount;
    this.textCount = textCount;
  }

  /**
   * Both setter names end here, so any change to how the value is stored belongs in the concrete
   * implementation of this method.
   */
  public abstract void setMeter(@Nullable SalaryAdvanceDetails meter);

  @Nullable
  public SalaryAdvanceDetails getMeter() {
    return meter;
  }

  /**
   * Lets callers that name the variable viewModel write the same field as setMeter.
   */
  public void setViewModel(@Nullable SalaryAdvanceDetails viewModel) {
    setMeter(viewModel);
  }

  @Nullable
  public SalaryAdvanceDetails getViewModel() {
    return meter;
  }

  @NonNull
  public static MeterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeterBindingBase>inflateInternal(inflater, R.layout.activity_salary_advance_trans_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static MeterBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<MeterBindingBase>inflateInternal(inflater, R.layout.activity_salary_advance_trans_timeline, null, false, component);
  }

  public static MeterBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeterBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_salary_advance_trans_timeline.
    return (MeterBindingBase) bind(component, view, R.layout.activity_salary_advance_trans_timeline);
  }
}
