/*
 * Gives typed access to two TextViews and a LinearLayout of the lsv_request_center layout, on top
 * of the data binding library's ViewDataBinding. Each inflate or bind overload that takes no
 * component argument fetches DataBindingUtil's default component and passes it to its deprecated
 * twin. That twin hands the layout id to ViewDataBinding, which creates or attaches the binding.
 * The view fields are final and set once in the constructor, so a binding keeps the same views for
 * its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_request_center: the views it binds.
 */
public abstract class ListingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout badgeView;

  @NonNull
  public final TextView countText;

  /**
   * The root, the component and the local field count go straight to ViewDataBinding. The three
   * views arrive as arguments rather than being looked up here.
   */
  protected ListingItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView labelText,
      LinearLayout badgeView,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.badgeView = badgeView;
    this.countText = countText;
  }

  @NonNull
  public static ListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingItemBinding>inflateInternal(inflater, R.layout.lsv_request_center, root, attachToRoot, component);
  }

  @NonNull
  public static ListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag mean the root comes back unattached.
    return ViewDataBinding.<ListingItemBinding>inflateInternal(inflater, R.layout.lsv_request_center, null, false, component);
  }

  public static ListingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListingItemBinding) bind(component, view, R.layout.lsv_request_center);
  }
}
