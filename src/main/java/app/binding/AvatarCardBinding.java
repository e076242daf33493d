/*
 * Wraps an inflated card layout by finding six child views through an id table and handing them to
 * AvatarRowBinding, keeping the MaterialCardView root in this class. It accepts no variable and
 * observes no field, so setVariable and onFieldChange return false and each binding pass only
 * resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * A static layout with no variables, so executeBindings() only clears the flags.
 */
public class AvatarCardBinding extends AvatarRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the six ids take slots 1 to 6 and the array size passed below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final MaterialCardView cardView;

    static {
        sViewsWithIds.put(R.id.imageViewProfilePic, 1);
        sViewsWithIds.put(R.id.textViewTransactionAmount, 2);
        sViewsWithIds.put(R.id.textViewFullName, 3);
        sViewsWithIds.put(R.id.lineraLayoutCompensatorData, 4);
        sViewsWithIds.put(R.id.textViewCompansatedName, 5);
        sViewsWithIds.put(R.id.imageViewApprove, 6);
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
            // Bit 1 is the only flag this layout uses. It keeps hasPendingBindings() true until
            // executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public AvatarCardBinding(DataBindingComponent bindingComponent, View root) {
        // The slot numbers must match the static table, because the private constructor casts each
        // slot to a fixed widget type. For example, bindings[1] is cast to CircleImageView and
        // bindings[6] to ImageView, so a mismatch fails with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, AvatarCardBinding.sIncludes, AvatarCardBinding.sViewsWithIds));
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[6], (CircleImageView)bindings[1], (LinearLayout)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
        // All bits start set, and then invalidateAll() narrows the state to bit 1 and requests the
        // first pass.
        this.mDirtyFlags = -1L;
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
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
