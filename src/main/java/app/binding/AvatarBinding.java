/*
 * Declares, for a list item showing one circular thumbnail, the LimitedAdapter click-listener and
 * MyFloorDeskModel variables that a concrete subclass binds, and exposes civThumb to adapter code.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapter3.LimitedAdapter;
import employee.dashboard.MyFloorDeskModel;

public abstract class AvatarBinding extends ViewDataBinding {
    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView civThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civThumb = civThumb;
    }

    public abstract void setModel(@Nullable LimitedAdapter.OnItemClickListener model);

    public abstract void setItem(@Nullable MyFloorDeskModel item);

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView civThumb;
    /**
     * Protected so the concrete setters can store values here; both start null and no getters are
     * offered.
     */
    protected LimitedAdapter.OnItemClickListener mModel;
    protected MyFloorDeskModel mItem;
}
