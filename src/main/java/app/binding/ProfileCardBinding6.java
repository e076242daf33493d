/*
 * Abstract data-binding base for a request card. It has two plain image views, a circular avatar,
 * a layout and three text views as final fields, plus a PayrollEmpRequestListData and a
 * RequestActionListener variable. A subclass implements both setters, and the getters return the
 * protected fields as they stand, which are null until set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter2.RequestActionListener;
import app.submission.PayrollEmpRequestListData;

public abstract class ProfileCardBinding6 extends ViewDataBinding {
  public final ImageView imageFirst;

  public final CircleImageView avatar;

  public final ImageView imageSecond;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  // variables
  protected PayrollEmpRequestListData firstModel;

  public PayrollEmpRequestListData getFirstModel() {
    return firstModel;
  }

  /**
   * The listener is held apart from the data item, so each has its own setter and can be replaced
   * without touching the other.
   */
  protected RequestActionListener secondModel;

  public RequestActionListener getSecondModel() {
    return secondModel;
  }

  /**
   * The arguments are positional, and imageFirst and imageSecond share a type. Swapping them in a
   * call compiles but ties each field to the wrong view.
   */
  protected ProfileCardBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, CircleImageView avatar, ImageView imageSecond, LinearLayout container,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.avatar = avatar;
    this.imageSecond = imageSecond;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setFirstModel(PayrollEmpRequestListData firstModel);

  public abstract void setSecondModel(RequestActionListener secondModel);
}
