/*
 * Abstract data binding that exposes a CardView and two TextViews for a title and a description as
 * final fields. It declares no layout variables, so callers write content straight into the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
  public final CardView card;

  public final TextView titleText;

  public final TextView descriptionText;

  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
