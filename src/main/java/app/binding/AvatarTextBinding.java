/*
 * Exposes the circular avatar and the name and subtitle text views of a data-binding layout as
 * public final fields, assigned once in the protected constructor after the ViewDataBinding base
 * is set up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    public final TextView nameView;

    public final TextView subtitleView;

    protected AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatar, TextView nameView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }
}
