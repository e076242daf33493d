/*
 * Base type for a data-bound header item that exposes a root LinearLayout, a divider view, an icon
 * and three text views as final fields. The concrete subclass locates these views and passes them
 * in, and the constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final View dividerView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, View dividerView, ImageView iconImage, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
