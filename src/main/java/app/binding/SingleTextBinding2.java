/*
 * Abstract data-binding holder for a layout with a single TextView, label, passed in by the
 * subclass along with ViewDataBinding's constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
