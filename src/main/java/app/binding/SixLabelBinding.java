/*
 * Abstract data-binding holder for a LinearLayout and six TextViews, with no variables. A subclass
 * locates the views, and the constructor stores them as final public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SixLabelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;

    /**
     * _root goes to ViewDataBinding, while root is a separate LinearLayout argument; nothing here
     * requires them to be the same view.
     */
    protected SixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout root, @NonNull TextView label1, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull TextView label6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
