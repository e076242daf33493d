/*
 * Holds the list and text view of the activity_upcoming_celebrations layout. It declares no
 * binding variables, so callers fill the list and the text themselves after inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public abstract class ListWithTextBinding extends ViewDataBinding {
    protected ListWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRecyclerview, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecyclerview = rvRecyclerview;
        this.tvText = tvText;
    }

    @NonNull
    public final RecyclerView rvRecyclerview;
    @NonNull
    public final TextView tvText;
    @NonNull
    public static ListWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which is null unless one was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListWithTextBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Uses no parent and no attach. The cast throws ClassCastException if the layout's binding
        // class does not extend this one.
        return (ListWithTextBinding) inflateInternal(inflater, R.layout.activity_upcoming_celebrations, null, false, component);
    }
}
