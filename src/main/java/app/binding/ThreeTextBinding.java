/*
 * Data-binding holder for three text views, held as final public fields, with no bindable
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Stores the three views in argument order after forwarding the binding arguments to
   * ViewDataBinding.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
