/*
 * Data-binding holder for a row with an icon, a row layout, a container layout and four text
 * views, all exposed as final public fields. It declares no bindable variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textFooter;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores the
   * seven view references. The four TextView arguments share a type, so swapping two compiles but
   * binds the wrong view.
   */
  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, LinearLayout layoutRow, RelativeLayout layoutContainer, TextView textTitle,
      TextView textSubtitle, TextView textDetail, TextView textFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.layoutRow = layoutRow;
    this.layoutContainer = layoutContainer;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDetail = textDetail;
    this.textFooter = textFooter;
  }
}
