/*
 * Holds typed references to the five views of the lsv_dependents row (four text views and a menu
 * icon) and creates the binding through the data binding library. Each inflate or bind overload
 * without a component fetches the default one from DataBindingUtil and forwards to the overload
 * that takes one. That overload passes the lsv_dependents layout id to inflateInternal or bind,
 * and the library creates the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_dependents: the views it binds.
 */
public abstract class DependentRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final ImageView buttonMenu;

  /**
   * Only a subclass calls this, with the views already found in the inflated row; the component,
   * root and field count go straight to ViewDataBinding.
   */
  protected DependentRowBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView textTitle,
      TextView textSubtitle,
      TextView textFooter,
      TextView textDetail,
      ImageView buttonMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textFooter = textFooter;
    this.textDetail = textDetail;
    this.buttonMenu = buttonMenu;
  }

  @NonNull
  public static DependentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DependentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is inflated without being added to root.
    return ViewDataBinding.<DependentRowBinding>inflateInternal(inflater, R.layout.lsv_dependents, root, attachToRoot, component);
  }

  @NonNull
  public static DependentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DependentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back unattached and with no layout params
    // from a parent.
    return ViewDataBinding.<DependentRowBinding>inflateInternal(inflater, R.layout.lsv_dependents, null, false, component);
  }

  public static DependentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DependentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands an already inflated view and the lsv_dependents id to the library, which builds the
    // binding over the existing views instead of inflating new ones.
    return (DependentRowBinding) bind(component, view, R.layout.lsv_dependents);
  }
}
