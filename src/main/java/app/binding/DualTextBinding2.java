/*
 * Abstract data-binding base that only keeps two text views as final public fields, set once by a
 * subclass through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding2 extends ViewDataBinding {
  public final TextView labelFirst;

  public final TextView labelSecond;

  protected DualTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelFirst, TextView labelSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

}
