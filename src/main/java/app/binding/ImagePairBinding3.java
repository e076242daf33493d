/*
 * Gives typed access to two image views of a layout, taken in the constructor and held in final
 * fields; it declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding3 extends ViewDataBinding {
  public final ImageView image1;

  public final ImageView image2;

  protected ImagePairBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
  }
}
