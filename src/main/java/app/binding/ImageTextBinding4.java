/*
 * Declares an image-and-label item bound to a PayrollDashboardModel, with a
 * DashboardActionListener as its model variable. Concrete subclasses implement the setters, and
 * the getters read back the stored values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.DashboardActionListener;
import payroll2.PayrollDashboardModel;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tv = tv;
    }

    public abstract void setModel(@Nullable DashboardActionListener model);
    @Nullable
    public DashboardActionListener getModel() {
        return mModel;
    }

    public abstract void setItem(@Nullable PayrollDashboardModel item);
    @Nullable
    public PayrollDashboardModel getItem() {
        return mItem;
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tv;
    protected DashboardActionListener mModel;
    protected PayrollDashboardModel mItem;
}
