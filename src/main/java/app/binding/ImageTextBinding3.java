/*
 * Abstract binding that only stores an icon image and a title text from its layout, after
 * forwarding the root view and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;

    protected ImageTextBinding3(Object bindingComponent, View root, int localFieldCount,
                                ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
