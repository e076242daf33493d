/*
 * Abstract binding that stores references to a row's container layout, its icon image and its
 * label text. The constructor passes the root and local field count to ViewDataBinding, and the
 * class declares no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final ImageView iconImage;
    public final TextView labelText;

    protected IconRowBinding2(Object bindingComponent, View root, int localFieldCount,
                              LinearLayout containerLayout, ImageView iconImage,
                              TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
