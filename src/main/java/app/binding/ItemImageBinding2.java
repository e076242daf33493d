/*
 * Abstract data-binding base for an item layout with an icon, a container LinearLayout and a
 * label; the concrete subclass passes the found views in and the constructor stores them in public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding2 extends ViewDataBinding {
    protected ItemImageBinding2(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, LinearLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView label;
}
