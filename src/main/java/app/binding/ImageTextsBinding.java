/*
 * Exposes the image and three text views of an item layout as public final fields. It declares no
 * binding variables, so callers fill the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {
    /**
     * Each argument goes to the field of the same name.
     */
    protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView tvOt, TextView tvQuas, TextView tvTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvOt = tvOt;
        this.tvQuas = tvQuas;
        this.tvTitleText = tvTitleText;
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvOt;
    @NonNull
    public final TextView tvQuas;
    @NonNull
    public final TextView tvTitleText;
}
