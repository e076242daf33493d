/*
 * Abstract data-binding holder for a card layout with a CardView, an inner LinearLayout and a
 * title TextView, plus one bindable EmployeeStat variable. The views are fixed at construction.
 * setItem is abstract, so each concrete subclass decides how a new item, possibly null, reaches
 * the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import employee.dashboard.EmployeeStat;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected EmployeeStat item;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView card, @NonNull LinearLayout content, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable EmployeeStat item);
}
