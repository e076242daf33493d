/*
 * Exposes a LinearLayout and three text views of an item layout as public final fields. It
 * declares no variables, so callers write the texts directly once a concrete subclass has passed
 * the views in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding3 extends ViewDataBinding {
    /**
     * Each argument goes to the field of the same name, so swapping the three same-typed TextView
     * arguments would mix up the texts without any error.
     */
    protected ThreeTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, TextView tvQuasOne, TextView tvQuasTwo, TextView tvTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvQuasOne = tvQuasOne;
        this.tvQuasTwo = tvQuasTwo;
        this.tvTitleText = tvTitleText;
    }

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView tvQuasOne;
    @NonNull
    public final TextView tvQuasTwo;
    @NonNull
    public final TextView tvTitleText;
}
