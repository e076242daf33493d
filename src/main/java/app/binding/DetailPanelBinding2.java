/*
 * Keeps final references to a panel's views: one title text view, four row layouts and five value
 * text views. A subclass passes them to the protected constructor, which stores each one
 * unchanged, and code then reaches them through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final TextView valueFive;

  /**
   * The arguments are positional, and many share a type. Swapping two of them in a call, such as
   * valueOne and valueTwo, still compiles but ties each field to the wrong view.
   */
  protected DetailPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView valueFour, TextView valueFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }

}
