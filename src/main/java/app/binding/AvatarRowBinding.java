/*
 * Holds final references to six views of a data-binding layout, an icon, a circular avatar, a
 * container and three text views, so callers reach them as fields instead of searching the tree.
 * The abstract class declares no variables or setters of its own; the ViewDataBinding base keeps
 * the root view and the change tracking.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarRowBinding extends ViewDataBinding {
    public final ImageView icon;

    public final CircleImageView avatar;

    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    protected AvatarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, CircleImageView avatar, LinearLayout container, TextView titleView,
        TextView subtitleView, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }
}
