/*
 * Data-bound row that maps a root LinearLayout, a title text and two images and holds no
 * variables. setVariable accepts none, and executeBindings only clears the dirty state, so the
 * views keep whatever the layout itself gives them. The constructor maps the views, registers the
 * root tag and marks everything invalid.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

public class ImageRowBinding2 extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, and
     * slots 1 to 3 hold the title, the start image and the end image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_title_text, 1);
        sViewsWithIds.put(R.id.row_image_start, 2);
        sViewsWithIds.put(R.id.row_image_end, 3);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ImageRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go first as the two ImageViews and slot 1 last as the TextView, which
        // matches the superclass constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 1, so hasPendingBindings reports true until the first
        // executeBindings clears them.
        invalidateAll();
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
