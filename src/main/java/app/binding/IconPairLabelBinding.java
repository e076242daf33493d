/*
 * Abstract data-binding base that keeps two icons and a label passed up from the concrete
 * subclass's constructor; with no bound variables or setters, it only exposes these three views as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairLabelBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;


    protected IconPairLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }


}
