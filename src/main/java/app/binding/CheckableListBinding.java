/*
 * Binds a layout whose root is a LinearLayout holding a checkbox, a name text, a RecyclerView and
 * two inner LinearLayouts, and hands those views to CheckBoxListBinding. The public constructor
 * walks the view tree once with mapBindings, and the private one casts each array slot to its view
 * type. No variables or expressions are bound. invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings only clears that mark, so hasPendingBindings turns false after the
 * first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.R;

public class CheckableListBinding extends CheckBoxListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so the five
     * ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCategory, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.textViewCategoryName, 3);
        sViewsWithIds.put(R.id.recyclerViewField, 4);
        sViewsWithIds.put(R.id.linearLayoutAttachement, 5);
    }
    private final LinearLayout rootLayout;
    /**
     * -1 is nonzero, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    public CheckableListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 has to stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
