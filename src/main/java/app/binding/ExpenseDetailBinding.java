/*
 * Holds typed references to the six views of the lsv_expense_book row (a round avatar, three
 * texts, a container and an icon) and creates the binding through the data binding library.
 * Overloads without a component fetch the default one from DataBindingUtil and forward to the
 * deprecated overloads that take one. Those pass the lsv_expense_book id to inflateInternal or
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_expense_book: the views it binds.
 */
public abstract class ExpenseDetailBinding extends ViewDataBinding {
  /**
   * CircleImageView, from the circleimageview library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView icon;

  /**
   * Called by the library's subclass with views found in the inflated row; the component, root and
   * field count pass unchanged to ViewDataBinding.
   */
  protected ExpenseDetailBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CircleImageView avatar,
      TextView subtitleView,
      TextView countView,
      LinearLayout container,
      TextView titleView,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.container = container;
    this.titleView = titleView;
    this.icon = icon;
  }

  @NonNull
  public static ExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ExpenseDetailBinding>inflateInternal(inflater, R.layout.lsv_expense_book, root, attachToRoot, component);
  }

  @NonNull
  public static ExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the row without a parent, so it has no layout params until it is added to one.
    return ViewDataBinding.<ExpenseDetailBinding>inflateInternal(inflater, R.layout.lsv_expense_book, null, false, component);
  }

  public static ExpenseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpenseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing lsv_expense_book row instead of inflating a new one.
    return (ExpenseDetailBinding) bind(component, view, R.layout.lsv_expense_book);
  }
}
