/*
 * Abstract binding that keeps references to a container layout, an icon image, and title and
 * subtitle texts. The constructor hands the root and local field count to ViewDataBinding before
 * storing the four views, and there are no bound variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding3 extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ImageRowBinding3(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout containerLayout, ImageView iconImage,
                               TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
