/*
 * Abstract binding that holds references to two image views and a title and subtitle text from one
 * layout. The constructor forwards the root view and local field count to ViewDataBinding and
 * stores the four views; no bound variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected DualImageBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView leftImage, ImageView rightImage, TextView titleText,
                               TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
