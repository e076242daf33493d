/*
 * Wraps a holiday-style item layout: it finds a CardView, two TextViews and an ImageView by id,
 * hands them to CardItemBinding, and keeps the LinearLayout root here. A binding pass only resets
 * the dirty flags, and setVariable and onFieldChange reject every input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

/**
 * This layout has no bound variables, so executeBindings() only clears the flags and the views never change
 * after construction.
 */
public class CardItemBinding2 extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4 and the root takes slot 0, giving the size of 5 used in the
     * public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cardViewOptionalHoliday, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.textViewDate, 3);
        sViewsWithIds.put(R.id.imageViewSelected, 4);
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
            // Bit 1 keeps hasPendingBindings() true until the first executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array from mapBindings goes straight to the private constructor, which casts each
        // slot to its widget type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, CardItemBinding2.sIncludes, CardItemBinding2.sViewsWithIds));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters: slot 1 card, slot 4 image, then slots 3
        // and 2 as texts. Reordering them would assign views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0, (CardView)bindings[1], (ImageView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
        // This starts with every bit set, and invalidateAll() then narrows it to bit 1.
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
