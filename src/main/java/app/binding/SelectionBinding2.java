/*
 * Binds a label string and a text-click listener to a layout that exposes no view fields. Both
 * setters are abstract, so a subclass stores the values and applies them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.TextListAdapter;

public abstract class SelectionBinding2 extends ViewDataBinding {
  protected String mLabel;

  protected TextListAdapter.OnTextClickListener mSelection;

  protected SelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setSelection(TextListAdapter.OnTextClickListener selection);
}
