/*
 * Abstract data-binding base for one label with a String title variable whose setter the concrete
 * subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledLabelBinding extends ViewDataBinding {
    public final TextView label;

    /**
     * Null until subclass code assigns it; getTitle reads it directly.
     */
    protected String title;

    public String getTitle() {
      return title;
    }

    protected TitledLabelBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setTitle(String title);

}
