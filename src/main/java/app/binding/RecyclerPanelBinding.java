/*
 * Declares an item that holds a nested RecyclerView, with a ReviewItemAdapter as its model
 * variable and a ViewLogsResult as its item. The concrete subclass implements the setters, and the
 * getters read back the stored values.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.ViewLogsResult;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInnerRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvInnerRV = rvInnerRV;
    }

    public abstract void setModel(@Nullable app.adapter5.ReviewItemAdapter model);
    @Nullable
    public app.adapter5.ReviewItemAdapter getModel() {
        return mModel;
    }

    public abstract void setItem(@Nullable ViewLogsResult item);
    @Nullable
    public ViewLogsResult getItem() {
        return mItem;
    }

    @NonNull
    public final RecyclerView rvInnerRV;
    protected app.adapter5.ReviewItemAdapter mModel;
    protected ViewLogsResult mItem;
}
