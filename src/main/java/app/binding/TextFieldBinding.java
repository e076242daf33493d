/*
 * Holds three text views and five variables for a notice row: a value string, a label string, a
 * notice item, an action listener and a boxed checked flag. Each variable is set through an
 * abstract setter the subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.NoticeBoardAdapter;

import app.model3.NoticeBoardItem;

public abstract class TextFieldBinding extends ViewDataBinding {
  public final TextView text2;

  public final TextView textInfo;

  public final TextView text1;

  protected String mValue;

  protected String mLabel;

  protected NoticeBoardItem mItem;

  protected NoticeBoardAdapter.NoticeActionListener mOption;

  /**
   * Boxed Boolean, so a null flag is possible in addition to true and false.
   */
  protected Boolean mChecked;

  protected TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text2, TextView textInfo, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text2 = text2;
    this.textInfo = textInfo;
    this.text1 = text1;
  }

  public abstract void setChecked(Boolean checked);

  public abstract void setValue(String value);

  public abstract void setLabel(String label);

  public abstract void setOption(NoticeBoardAdapter.NoticeActionListener option);

  public abstract void setItem(NoticeBoardItem item);
}
