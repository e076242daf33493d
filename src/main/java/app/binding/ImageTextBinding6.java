/*
 * Abstract data-binding holder exposing two ImageViews and two TextViews of one layout, with no
 * variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView topText;
    @NonNull
    public final TextView bottomText;

    /**
     * Stores the four views as given, after the superclass has taken the binding component, root
     * and local field count.
     */
    protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull TextView topText, @NonNull TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.topText = topText;
        this.bottomText = bottomText;
    }
}
