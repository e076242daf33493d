/*
 * Abstract data-binding base holding an icon and four text views for name, email, phone and
 * status; it declares no bound variables, and the views come from the concrete subclass's
 * constructor call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView statusText;


    /**
     * Stores each view once in a final field, so the references never change after the binding is
     * built.
     */
    protected ProfileSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon,
                                    TextView nameText,
                                    TextView emailText,
                                    TextView phoneText,
                                    TextView statusText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusText = statusText;

    }
}
