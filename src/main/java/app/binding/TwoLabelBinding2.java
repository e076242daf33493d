/*
 * Wraps a static two-label row: it finds two TextViews by id and passes them, with the
 * LinearLayout root, to TwoLabelBinding. It accepts no variables, so every binding pass only
 * resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

/**
 * A static two-label row with no variables, so executeBindings() only clears the flags.
 */
public class TwoLabelBinding2 extends TwoLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids take slots 1 and 2 and the root takes slot 0, matching the count of 3 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.textViewHeader, 1);
        sViewsWithIds.put(R.id.textViewItemName, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. It stays set until the next executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public TwoLabelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, TwoLabelBinding2.sIncludes, TwoLabelBinding2.sViewsWithIds));
    }

    private TwoLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass as container, so this class keeps no root
        // field of its own.
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2]);
        // This starts with every bit set before invalidateAll() narrows the state to bit 1.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
