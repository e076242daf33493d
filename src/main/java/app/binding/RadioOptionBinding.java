/*
 * Abstract data-binding holder for a layout with one RadioButton and two variables, an
 * OnStatusChangeListener and a ReviewStatusModelData. The getters return the protected fields; the
 * abstract setters are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter3.OnStatusChangeListener;
import app.question.ReviewStatusModelData;

public abstract class RadioOptionBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    @Nullable
    public OnStatusChangeListener getListener() {
        return mListener;
    }

    @Nullable
    public ReviewStatusModelData getOption() {
        return mOption;
    }

    public abstract void setListener(@Nullable OnStatusChangeListener listener);

    public abstract void setOption(@Nullable ReviewStatusModelData option);

    /**
     * Nothing in this class assigns either field, so both read null until a subclass stores a
     * value.
     */
    protected OnStatusChangeListener mListener;

    protected ReviewStatusModelData mOption;
}
