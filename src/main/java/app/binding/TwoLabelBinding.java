/*
 * Holds a container and a title and subtitle text view from a data-binding layout as public final
 * fields, set once by the protected constructor after the ViewDataBinding base receives the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
