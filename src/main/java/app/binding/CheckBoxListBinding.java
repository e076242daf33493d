/*
 * Data-binding holder that exposes five views of a checkbox list screen as final public fields: a
 * checkbox, two linear layouts, a RecyclerView and an empty-state text view.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckBoxListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textEmpty;

  /**
   * Passes the first three arguments unchanged to ViewDataBinding, then stores each view reference
   * once; the fields are final, so they cannot be reassigned later.
   */
  protected CheckBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout layoutTop, LinearLayout layoutBottom,
      RecyclerView recyclerList, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.recyclerList = recyclerList;
    this.textEmpty = textEmpty;
  }
}
