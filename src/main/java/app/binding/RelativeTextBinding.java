/*
 * Abstract data-binding holder exposing a RelativeLayout and a TextView, both supplied by a
 * subclass constructor. It declares no variables, so it only provides typed view references.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView text;

    protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull RelativeLayout container, @NonNull TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
    }
}
