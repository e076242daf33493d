/*
 * Abstract data-binding holder for a row layout with an icon, a LinearLayout row, a RelativeLayout
 * panel and four labels. It declares no bindable variables. Subclasses pass all seven views to the
 * constructor, which stores them in final fields after handing the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelD;

  protected PanelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull LinearLayout row, @NonNull RelativeLayout panel,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC,
      @NonNull TextView labelD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.row = row;
    this.panel = panel;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
  }
}
