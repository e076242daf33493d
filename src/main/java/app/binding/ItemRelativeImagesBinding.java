/*
 * Holds the views of a row whose root is a RelativeLayout, with an attachment image, a more image
 * and a document-name text, and binds no variables. mapBindings places the views by resource id
 * into four slots, and the private constructor passes them to the DualImageTextBinding superclass.
 * The dirty flags only drive hasPendingBindings: invalidateAll sets 0x1, and executeBindings
 * resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class ItemRelativeImagesBinding extends DualImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Text is slot 1 and the two images are slots 2 and 3.
        sViewsWithIds.put(R.id.textViewDocumentName, 1);
        sViewsWithIds.put(R.id.imageViewAttachment, 2);
        sViewsWithIds.put(R.id.imageViewMore, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemRelativeImagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRelativeImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other rows, the slots are not passed in descending order: slot 2 (attachment)
        // first, then slot 3 (more), then slot 1 (the text).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The root is cast to RelativeLayout, so a root of any other type would throw
        // ClassCastException here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
