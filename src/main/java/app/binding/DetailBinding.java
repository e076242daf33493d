/*
 * Abstract data binding base holding two bindable variables, a SubscriptionFbp item and a
 * FlexibleBenefitListener handler. Subclasses implement the setters, and each getter returns its
 * protected field as it stands, so it reflects only what a setter implementation stores there.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.FlexibleBenefitListener;
import payroll2.SubscriptionFbp;

public abstract class DetailBinding extends ViewDataBinding {
  @Bindable
  protected SubscriptionFbp mItem;

  @Bindable
  protected FlexibleBenefitListener mHandler;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SubscriptionFbp item);
  @Nullable
  public SubscriptionFbp getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable FlexibleBenefitListener handler);
  @Nullable
  public FlexibleBenefitListener getHandler() {
    return mHandler;
  }
}
