/*
 * Abstract data-binding holder for a layout with one ImageView and two variables, a
 * ResultEmployeeITDeclaration and a PayrollSelectAdapter.PayrollSelectListener. The getters read
 * the protected fields; the setters are abstract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.PayrollSelectAdapter;
import payroll2.ResultEmployeeITDeclaration;

public abstract class ImageActionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setUiState(@Nullable ResultEmployeeITDeclaration uiState);
    @Nullable
    public ResultEmployeeITDeclaration getUiState() {
        return mUiState;
    }

    public abstract void setListener(@Nullable PayrollSelectAdapter.PayrollSelectListener listener);
    @Nullable
    public PayrollSelectAdapter.PayrollSelectListener getListener() {
        return mListener;
    }

    /**
     * Nothing in this class writes these two fields, so they stay null until a subclass assigns
     * them, and the getters report whatever was last stored.
     */
    protected ResultEmployeeITDeclaration mUiState;

    protected PayrollSelectAdapter.PayrollSelectListener mListener;
}
