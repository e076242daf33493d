/*
 * Binds the single-label lsv_date row and creates it through the data binding library. The
 * overloads without a component fill in the default one from DataBindingUtil and forward to those
 * that pass the lsv_date id to inflateInternal or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_date: the views it binds.
 */
public abstract class ExpenseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected ExpenseItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view kept in a field; the root itself is reached through getRoot of
    // ViewDataBinding.
    this.label = label;
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ExpenseItemBinding>inflateInternal(inflater, R.layout.lsv_date, root, attachToRoot, component);
  }

  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the row detached and without layout params from a parent.
    return ViewDataBinding.<ExpenseItemBinding>inflateInternal(inflater, R.layout.lsv_date, null, false, component);
  }

  public static ExpenseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpenseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from lsv_date instead of creating one.
    return (ExpenseItemBinding) bind(component, view, R.layout.lsv_date);
  }
}
