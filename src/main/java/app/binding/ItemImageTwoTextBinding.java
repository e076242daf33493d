/*
 * Holds the views of a linear row with a delete image and two text views, and sets no data on
 * them. mapBindings fills a 4-slot array using the id-to-slot map in sViewsWithIds, and the
 * private constructor feeds slots 3, 2 and 1 to the ImageDualTextBinding superclass. invalidateAll
 * sets bit 0x1 and requests one rebind, and executeBindings only clears that bit again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class ItemImageTwoTextBinding extends ImageDualTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids map to slots 1 to 3 with slot 0 kept for the root, which is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.textViewwDocType, 1);
        sViewsWithIds.put(R.id.textViewDocName, 2);
        sViewsWithIds.put(R.id.imageViewDelete, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemImageTwoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemImageTwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed on: slot 3 delete image, slot 2 document-name text, slot 1 document-type
        // text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist here, so setVariable always reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
