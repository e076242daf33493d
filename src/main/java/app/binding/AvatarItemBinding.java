/*
 * Abstract binding that only keeps references to a layout's circular avatar image and name text,
 * after handing the root view and local field count to ViewDataBinding; it declares no bound
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;
    public final TextView nameText;

    protected AvatarItemBinding(Object bindingComponent, View root, int localFieldCount,
                                CircleImageView avatarImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
