/*
 * Holds the views of a row with three images, an icon layout and two text views, stored once by
 * the constructor. The class declares no variables, so callers set images and text on the fields
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding extends ViewDataBinding {
  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final LinearLayout iconLayout;

  public final TextView text1;

  public final TextView text2;

  protected ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, LinearLayout iconLayout,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.iconLayout = iconLayout;
    this.text1 = text1;
    this.text2 = text2;
  }
}
