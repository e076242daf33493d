/*
 * Abstract data-binding holder that only exposes two ImageViews, left and right, which the
 * subclass constructor supplies along with ViewDataBinding's own arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;

    protected ImagePairBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
