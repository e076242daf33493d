/*
 * Declares one String variable, title, for a layout with no named views; the concrete subclass
 * implements setTitle and stores into mTitle.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextStringBinding extends ViewDataBinding {
    protected TextStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    protected String mTitle;
}
