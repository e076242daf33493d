/*
 * Holds the views of a static card layout, including a profile picture, several TextViews, a
 * separator View and a RoundCornerProgressBar. Each view is located once through the id table and
 * passed to ProgressDetailBinding, with the CardView root kept here. It accepts no variables and
 * observes no fields, so setVariable and onFieldChange return false, and binding passes only reset
 * the flags that invalidateAll() sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * A static layout with no bound variables, so executeBindings() only clears the flags that invalidateAll() sets.
 */
public class ProfileDetailsBinding extends ProgressDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids take slots 1 to 13 and the root takes slot 0, so mapBindings is asked for 14
     * slots. Adding an id here needs both a new slot number and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final CardView cardView;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.textViewCheckListName, 2);
        sViewsWithIds.put(R.id.textViewPendingRequestEmoji, 3);
        sViewsWithIds.put(R.id.textViewDate, 4);
        sViewsWithIds.put(R.id.seprationDot, 5);
        sViewsWithIds.put(R.id.textViewPurpose, 6);
        sViewsWithIds.put(R.id.linearLayoutForshare, 7);
        sViewsWithIds.put(R.id.imageViewProfilePic, 8);
        sViewsWithIds.put(R.id.textViewName, 9);
        sViewsWithIds.put(R.id.textViewDesignation, 10);
        sViewsWithIds.put(R.id.textViewCompletedDate, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.textViewCompeledLable, 13);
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
            // Bit 1 is the only flag. hasPendingBindings() stays true until executeBindings()
            // resets it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, ProfileDetailsBinding.sIncludes, ProfileDetailsBinding.sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 8 (imageViewProfilePic) is passed second, and slot 5 (seprationDot) is
        // typed only as View.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (CircleImageView)bindings[8], (LinearLayout)bindings[7], (RoundCornerProgressBar)bindings[12], (View)bindings[5], (TextView)bindings[2], (TextView)bindings[13], (TextView)bindings[11], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[6]);
        // This starts with every bit set before invalidateAll() narrows the state to bit 1.
        this.mDirtyFlags = -1L;
        // The root is the only mapped view not handed to the superclass. Its tag is cleared once
        // the mapping is done.
        this.cardView = (CardView)bindings[0];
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
