/*
 * Connects a RelativeLayout root and four child views, three TextViews and one ImageView, to the
 * view fields of the parent binding type. No variables are bound, so a rebind only clears the
 * pending state. The public constructor collects the views into a five-slot array through the id
 * map, the private one casts each slot into place, and bind(View) resolves an existing root
 * through the default binding component.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

public class HeaderBinding extends ImageTextsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot; slot 0 is the root, so these four ids fill slots 1 to 4
     * of the five-slot array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.text_secondary, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set, then invalidateAll sets it to 0x1 and executeBindings sets it to
     * 0; hasPendingBindings reports whether it is non-zero.
     */
    private long mDirtyFlags = -1;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to the ImageView and slots 1, 3 and 2 to the TextViews; the order must
        // match the parent constructor's parameters, or a cast fails or the wrong view is bound.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds an included lsv_address root (SectionHeaderBinding). The root carries
     * the lsv_address layout tag, so the mapper builds this class for it.
     */
    public static HeaderBinding bind(View view) {
        return (HeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_address);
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
