/*
 * Data binding for a row whose LinearLayout root holds an inner container, an icon, three
 * TextViews and a divider View. It declares no variables, so binding never changes the views. The
 * constructor collects seven slots through mapBindings, passes six of them to ItemHeaderBinding
 * and keeps slot 0 as mboundView0. Its dirty bit only records that the initial invalidate-all pass
 * has not yet run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class ThumbnailCardBinding extends ItemHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is R.id.container, a child LinearLayout that is separate from the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.imageViewEducationIcon, 2);
        sViewsWithIds.put(R.id.textViewGradeName, 3);
        sViewsWithIds.put(R.id.textViewInstituteName, 4);
        sViewsWithIds.put(R.id.textViewDate, 5);
        sViewsWithIds.put(R.id.educationDivider, 6);
    }
    private final android.widget.LinearLayout mboundView0;

    public ThumbnailCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ThumbnailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the ItemHeaderBinding constructor: slots 1, 6, 2, 5, 3 and 4; slot 6
        // is passed as a plain View.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[6],
                (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and requests a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; with no expressions there is nothing to write.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
