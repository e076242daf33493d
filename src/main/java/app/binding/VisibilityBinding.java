/*
 * Data binding that shows or hides headerLayout according to a Boolean flag; it also holds a
 * second layout, a RecyclerView and a TextView. setFlag stores the value, marks bit 0x1 and
 * requests a rebind, and setVariable with id 14 routes to it. executeBindings copies and clears
 * the flags, and when bit 0x1 or 0x2 is set it maps the flag to View.VISIBLE or View.GONE and
 * applies the result to headerLayout. The constructor's invalidateAll sets 0x2, so the first pass
 * applies the initial value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public class VisibilityBinding extends ListPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are mapped by id; slots 0 and 1, the RelativeLayout and the LinearLayout,
     * are not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerViewPhysicalAssets, 2);
        sViewsWithIds.put(R.id.textViewMsg, 3);
    }

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RelativeLayout) bindings[0],
                (RecyclerView) bindings[2], (TextView) bindings[3]);
        // Tags are cleared on both layouts after mapBindings has filled the array.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFlag(Boolean flag) {
        // enabled is stored before bit 0x1 is set, so the scheduled rebind reads the new value.
        this.enabled = flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a setFlag that arrives after the flags were cleared sets 0x1
        // again, so its value is applied on the next pass. safeUnbox below turns a null flag into
        // false, so null hides headerLayout just as false does.
        java.lang.Boolean flag = enabled;
        int flagViewVISIBLEViewGONE = 0;
        // Example: setFlag(true) sets bit 0x1; 0x1 & 0x3 is non-zero, so the value becomes
        // View.VISIBLE. setFlag(false) gives View.GONE, which also removes the header's space from
        // layout.
        if ((dirtyFlags & 0x3L) != 0) {
            // read flag
            boolean flagBoolean = safeUnbox(flag);
            if ((dirtyFlags & 0x3L) != 0) {
                if (flagBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read flag ? View.VISIBLE : View.GONE
            flagViewVISIBLEViewGONE = (flagBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // If neither setFlag nor invalidateAll is pending, visibility is not written and the view
        // keeps whatever it last had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerLayout.setVisibility(flagViewVISIBLEViewGONE);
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
                // Assigns 0x2 rather than OR-ing it in; a pending 0x1 is still handled, because
                // the mask 0x3 in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flags: 0x1 flag, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the id setFlag reports. A non-Boolean value for it fails the cast with
        // ClassCastException, and any other id returns false.
        if (14 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
