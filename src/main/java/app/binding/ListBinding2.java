/*
 * Declares the data binding base for a layout with one RecyclerView and two variables, a logs
 * result and an adapter. Subclasses implement the setters, and the getters read the protected
 * fields directly, which stay null until something assigns them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payroll2.ViewLogsResult2;
import app.adapter5.ReviewItemAdapter;

public abstract class ListBinding2 extends ViewDataBinding {
    protected ViewLogsResult2 logsResult;
    
    protected ReviewItemAdapter adapter;
    
    public final RecyclerView recyclerView;
    
    protected ListBinding2(Object object, View root, int localFieldCount, RecyclerView recyclerView) {
        super(object, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    
    /**
     * Abstract so the concrete binding can store the value and schedule its own rebind.
     */
    public abstract void setAdapter(ReviewItemAdapter param1ReviewItemAdapter);
    @Nullable
    public ReviewItemAdapter getAdapter() {
        return adapter;
    }
    
    public abstract void setLogsResult(ViewLogsResult2 param1ViewLogsResult2);
    @Nullable
    public ViewLogsResult2 getLogsResult() {
        return logsResult;
    }
}
