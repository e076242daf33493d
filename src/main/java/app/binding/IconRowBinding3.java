/*
 * Keeps direct references to a row's image, its linear layout and one text view, all set once in
 * the constructor and never reassigned, since the fields are final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding3 extends ViewDataBinding {
  public final ImageView image;

  public final LinearLayout layout1;

  public final TextView text1;

  protected IconRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout layout1, TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout1 = layout1;
    this.text1 = text1;
  }
}
