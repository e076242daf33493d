/*
 * Abstract data-binding base for a layout with two TextViews; the concrete subclass passes the
 * views in, and the constructor forwards root and localFieldCount to ViewDataBinding and stores
 * them in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final TextView firstText;

    public final TextView secondText;
}
