/*
 * Wraps a small row layout: it finds a CircleImageView and two TextViews by id, passes them to
 * AvatarTextBinding, and keeps the LinearLayout root here. It takes no variables and no observed
 * fields, so setVariable and onFieldChange return false and nothing is written to the views after
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * A static three-view row with no bound variables, so executeBindings() just clears the flags.
 */
public class AvatarRowBinding2 extends AvatarTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 1 to 3. The root fills slot 0, which is why mapBindings is asked for 4
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.circleImageViewIntrest, 1);
        sViewsWithIds.put(R.id.textViewInterestName, 2);
        sViewsWithIds.put(R.id.textViewGenre, 3);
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
            // Bit 1 marks the pending first pass, so hasPendingBindings() reports true until executeBindings() runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public AvatarRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The static table and the count of 4 must stay in step. An id listed here but beyond the
        // count would have no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvatarRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 because the arguments follow the superclass constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 0, (CircleImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // All bits start set, and then invalidateAll() replaces them with bit 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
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
