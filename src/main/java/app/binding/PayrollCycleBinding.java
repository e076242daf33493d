/*
 * Holds the name text and selection icon of one lsv_payroll_cycle row, together with two bound
 * variables, a ResultEmployeeITDeclaration item and a PayrollCycleListener. A concrete subclass
 * implements both setters, and the getters here read the protected fields those setters write.
 * Every inflate and bind overload resolves to lsv_payroll_cycle, and those without a component
 * argument pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter5.PayrollCycleAdapter.PayrollCycleListener;
import callback.ClickHandler;
import io.hrms.ixnodor.R;
import payroll2.ResultEmployeeITDeclaration;

/**
 * Binding for R.layout.lsv_payroll_cycle: one tax group to pick, with a mark when it is the
 * selected one. A tap on the row hands the item to listener.onCycleSelected.
 */
public abstract class PayrollCycleBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected ResultEmployeeITDeclaration mItem;

  /**
   * Null until setListener is called; getListener returns it unchanged.
   */
  @Bindable
  protected PayrollCycleListener mListener;

  protected PayrollCycleBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView nameText,
      ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.selectedIcon = selectedIcon;
  }

  public abstract void setItem(@Nullable ResultEmployeeITDeclaration item);

  @Nullable
  public ResultEmployeeITDeclaration getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable PayrollCycleListener listener);

  @Nullable
  public PayrollCycleListener getListener() {
    return mListener;
  }

  @NonNull
  public static PayrollCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both entry points share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayrollCycleBinding>inflateInternal(inflater, R.layout.lsv_payroll_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static PayrollCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollCycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container until one
    // adds it.
    return ViewDataBinding.<PayrollCycleBinding>inflateInternal(inflater, R.layout.lsv_payroll_cycle, null, false, component);
  }

  public static PayrollCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayrollCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of lsv_payroll_cycle.
    return (PayrollCycleBinding) bind(component, view, R.layout.lsv_payroll_cycle);
  }
}
