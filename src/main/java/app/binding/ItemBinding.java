/*
 * Declares one AssetItem variable for an item layout with no named views; the concrete subclass
 * implements setItem and stores into mItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import helpdata.AssetItem;

public abstract class ItemBinding extends ViewDataBinding {
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable AssetItem item);

    protected AssetItem mItem;
}
