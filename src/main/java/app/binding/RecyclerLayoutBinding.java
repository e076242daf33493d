package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

/**
 * Data binding base that holds a ConstraintLayout container and its RecyclerView. It declares no
 * variables of its own.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    
    public final RecyclerView recyclerView;
    
    protected RecyclerLayoutBinding(Object object, View paramView, int paramInt, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(object, paramView, paramInt);
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * Uses the default component and no parent, so this call never attaches the inflated root.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RecyclerLayoutBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
        return (RecyclerLayoutBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_payroll_dashboard, null, false, paramObject);
    }
}
