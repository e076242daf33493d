/*
 * Abstract data-binding base carrying two variables, a string and a
 * LimitedAdapter.OnItemClickListener stored in the field named item. A subclass implements both
 * setters, and the getters return the stored values.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter3.LimitedAdapter;

public abstract class TextItemBinding extends ViewDataBinding {

  // variables
  protected String text;

  public String getText() {
    return text;
  }

  protected LimitedAdapter.OnItemClickListener item;

  public LimitedAdapter.OnItemClickListener getItem() {
    return item;
  }

  protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);

  public abstract void setItem(LimitedAdapter.OnItemClickListener item);
}
