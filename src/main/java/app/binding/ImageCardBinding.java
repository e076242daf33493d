/*
 * Data-binding class for a card with four TextViews and an ImageView, none of them driven by
 * variables, so binding never changes them. mapBindings fills a six-slot array, five views go to
 * the CardTextBinding constructor, and slot 0 is kept as the RelativeLayout root. invalidateAll in
 * the constructor leaves one dirty bit set, and the first executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.hrms.ixnodor.R;

public class ImageCardBinding extends CardTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 5 to the view ids; mapBindings places each view it finds at its slot in a
     * six-element array whose slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textViewBankName, 1);
        sViewsWithIds.put(R.id.textViewAccHolderName, 2);
        sViewsWithIds.put(R.id.textViewAccNumber, 3);
        sViewsWithIds.put(R.id.textViewIsDefault, 4);
        sViewsWithIds.put(R.id.imageViewMore, 5);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the CardTextBinding constructor's order, not slot order: slots 5, 2, 3,
        // 1 and 4. Reordering them would put views into the wrong superclass fields.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, each pass only marks the binding clean.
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
        // Rejects every variable id, so generic callers of setVariable always get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
