/*
 * Declares a single-text item with two variables that a concrete subclass binds: detail, a
 * GradeItem, and item, an OnEmployeeSelectedListener. Note that item is the listener, not the
 * data.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.submission.GradeItem;
import adapter2.OnEmployeeSelectedListener;

public abstract class SingleTextBinding extends ViewDataBinding {
    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    public abstract void setDetail(@Nullable GradeItem detail);

    public abstract void setItem(@Nullable OnEmployeeSelectedListener item);

    @NonNull
    public final TextView tvItem;
    /**
     * Both start null and have no getters.
     */
    protected GradeItem mDetail;
    protected OnEmployeeSelectedListener mItem;
}
