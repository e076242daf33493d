/*
 * Abstract data binding for lsv_employee_drive that exposes a container, three icons, a details
 * layout and its text as final fields, with no layout variables. Its static inflate is the only
 * factory declared here, and the caller decides the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

public abstract class LinearIconCardBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView leftIcon;

  public final ImageView centerIcon;

  public final ImageView rightIcon;

  public final LinearLayout detailsLayout;

  public final TextView detailsText;

  protected LinearIconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon,
      LinearLayout detailsLayout, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
  }

  public static LinearIconCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Unlike the single-argument inflate methods in this package, the caller passes the parent and
    // the attach flag, and the default component is used. Even with attachToRoot false, root still
    // supplies layout params for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lsv_employee_drive, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
