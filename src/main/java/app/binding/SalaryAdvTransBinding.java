/*
 * Exposes the date, amount and status TextViews of one lsv_salary_advance_trans_timeline row and
 * an AdvanceLog variable that a concrete subclass binds. getItem reads the protected field that
 * setItem writes. Every inflate and bind overload resolves to the row layout, and those without a
 * component argument pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingsKt;
import io.hrms.ixnodor.R;
import payroll2.AdvanceLog;

/**
 * Binding for R.layout.lsv_salary_advance_trans_timeline: one salary advance repayment (date, EMI, status).
 */
public abstract class SalaryAdvTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  /**
   * Null until setItem is called.
   */
  @Bindable
  protected AdvanceLog mItem;

  protected SalaryAdvTransBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView dateText,
      TextView amountText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  /**
   * Implemented by the concrete binding; getItem returns whatever it stores.
   */
  public abstract void setItem(@Nullable AdvanceLog item);

  @Nullable
  public AdvanceLog getItem() {
    return mItem;
  }

  @NonNull
  public static SalaryAdvTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets the parent's layout parameters without
    // being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SalaryAdvTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SalaryAdvTransBinding>inflateInternal(inflater, R.layout.lsv_salary_advance_trans_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static SalaryAdvTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SalaryAdvTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so no layout parameters come from a container.
    return ViewDataBinding.<SalaryAdvTransBinding>inflateInternal(inflater, R.layout.lsv_salary_advance_trans_timeline, null, false, component);
  }

  public static SalaryAdvTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SalaryAdvTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of lsv_salary_advance_trans_timeline.
    return (SalaryAdvTransBinding) bind(component, view, R.layout.lsv_salary_advance_trans_timeline);
  }
}
