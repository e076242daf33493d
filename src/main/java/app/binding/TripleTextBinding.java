/*
 * Abstract data-binding base that keeps three text views as final public fields. A subclass passes
 * them in order to the protected constructor, which stores them unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView labelThird;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelFirst, TextView labelSecond, TextView labelThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

}
