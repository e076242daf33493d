/*
 * Abstract data binding holder for a LinearLayout with four TextViews; it declares no binding
 * variables and only keeps the views passed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root, TextView firstText, TextView secondText, TextView thirdText
        , TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
