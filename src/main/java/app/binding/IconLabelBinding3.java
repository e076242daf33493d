/*
 * Abstract data-binding base that stores an icon ImageView and a label TextView handed in by the
 * concrete subclass; it declares no bound variables and no setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding3 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected IconLabelBinding3(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }


}
