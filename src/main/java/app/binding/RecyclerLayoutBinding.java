/*
 * Declares the data binding base for a layout holding a ConstraintLayout and a RecyclerView. Its
 * static inflate methods inflate that layout through the data binding runtime, without a parent,
 * and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    
    public final RecyclerView recyclerView;
    
    protected RecyclerLayoutBinding(Object object, View root, int localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(object, root, localFieldCount);
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
    }
    
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the caller must add the returned root to a view tree itself.
        return (RecyclerLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payroll_dashboard, null, false, component);
    }
}
