/*
 * Abstract data binding holder for a card with a circular avatar, an image, a badge and three text
 * lines. It declares no binding variables, so this class only stores these views and binds no
 * model to them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleCardBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final ImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final CircleImageView avatar;
    public final ImageView badge;

    /**
     * Arguments are stored as given; no null checks are made here.
     */
    protected CircleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, ImageView image, TextView titleText, TextView subtitleText
        , TextView detailText, CircleImageView avatar, ImageView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.avatar = avatar;
        this.badge = badge;
    }
}
