/*
 * Connects a LinearLayout root, a RecyclerView and a TextView to the view fields of the parent
 * binding type. It binds no variables: setVariable refuses every id, and a rebind only clears the
 * dirty state that invalidateAll sets in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;

public class ItemListBinding extends ListWithTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two ids fill slots 1 and 2; slot 0 is the root, giving the three-slot array passed
        // to mapBindings.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the RecyclerView and slot 2 the TextView, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
