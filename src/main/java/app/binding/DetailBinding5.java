/*
 * Gives typed access to a detail layout's container, divider and five text views, fixed once at
 * construction. It declares no variables or setters of its own, so text is set on the public
 * fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding5 extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final View dividerView;

  public final TextView textStatus;

  public final TextView textTitle;

  public final TextView textTitle2;

  public final TextView textValue1;

  public final TextView textValue2;

  /**
   * Each view argument goes into the public final field of the same name; the root and local field
   * count go to ViewDataBinding.
   */
  protected DetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, View dividerView, TextView textStatus, TextView textTitle,
      TextView textTitle2, TextView textValue1, TextView textValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
  }
}
