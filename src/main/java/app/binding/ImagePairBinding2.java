/*
 * Abstract data-binding base for a layout with two image views, declaring setters for a title, a
 * selected flag and an OnTextSubmitListener view model, with protected fields to hold those
 * values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import adapter2.OnTextSubmitListener;

public abstract class ImagePairBinding2 extends ViewDataBinding {
    protected ImagePairBinding2(Object bindingComponent, View root, int localFieldCount,
            ImageView primaryImage, ImageView secondaryImage) {
        // localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean selected);

    public abstract void setViewModel(OnTextSubmitListener viewModel);

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    protected String mTitle;

    protected Boolean mSelected;

    protected OnTextSubmitListener mViewModel;
}
