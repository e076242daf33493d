/*
 * Abstract binding that stores three text views from one layout after forwarding the root view and
 * local field count to ViewDataBinding; it declares no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected ThreeTextBinding2(Object bindingComponent, View root, int localFieldCount,
                                TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
