package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding two ImageViews and a TextView. Subclasses look up the three views and pass them in,
 * and the references stay fixed afterwards.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    protected IconTextBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

}
