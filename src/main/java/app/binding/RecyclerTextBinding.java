/*
 * Exposes a RecyclerView and a message TextView as public final fields. It declares no binding
 * variables, so callers fill both views directly once a concrete subclass has passed them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAccrualDetailsAction, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAccrualDetailsAction = rvAccrualDetailsAction;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public final RecyclerView rvAccrualDetailsAction;
    @NonNull
    public final TextView tvMessage;
}
