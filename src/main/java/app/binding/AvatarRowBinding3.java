/*
 * Holds typed references to the views of a data-bound row: a circular avatar image, two text views
 * and two linear layouts. A subclass passes the views to the protected constructor, and callers
 * then read the final public fields instead of looking views up by id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarRowBinding3 extends ViewDataBinding {
  public final LinearLayout container;

  public final CircleImageView avatar;

  public final LinearLayout footer;

  public final TextView nameText;

  public final TextView detailText;

  protected AvatarRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView avatar, LinearLayout footer, TextView nameText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatar = avatar;
    this.footer = footer;
    this.nameText = nameText;
    this.detailText = detailText;
  }

}
