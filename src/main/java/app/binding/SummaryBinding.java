/*
 * Data-binding base for a summary item with one icon and four text views, title, value, caption
 * and footer, each passed once by the subclass and fixed afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView valueText, TextView captionText,
      TextView footerText) {
    // The superclass takes the component, root and field count before the final view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
  }
}
