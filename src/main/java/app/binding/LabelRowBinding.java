/*
 * Data-binding holder for a single label row: a LinearLayout and its TextView, held as final
 * public fields with no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textLabel;

  /**
   * Stores both views after the superclass receives the shared binding arguments.
   */
  protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textLabel = textLabel;
  }
}
