/*
 * Abstract data-binding holder for three text views (title, subtitle and footer) plus one bindable
 * ExtraPaymentDetails model. getModel returns the current value, starting as null. setModel is
 * abstract and accepts null, so each subclass decides how the model's data reaches the three
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payroll2.ExtraPaymentDetails;

public abstract class TripleTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected ExtraPaymentDetails model;

  public ExtraPaymentDetails getModel() {
    return model;
  }

  protected TripleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setModel(@Nullable ExtraPaymentDetails model);
}
