/*
 * Base type for a data-bound list row with an icon, a root LinearLayout and three text views, plus
 * a static factory that inflates its layout through the data-binding runtime.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import io.hrms.ixnodor.R;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    protected ItemRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, LinearLayout rootLayout, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates lsv_expense_passbook and returns the concrete binding that the
        // default component's mapper creates for that layout, typed here as ItemRowBinding. With
        // attachToRoot true, the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lsv_expense_passbook, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
