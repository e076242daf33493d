/*
 * Concrete binding for the detail_item5 row: it collects eight views from the inflated tree into
 * an array, passes seven to the parent constructor and keeps the root itself. Since no data is
 * bound, a rebind only clears the dirty flags, and the class accepts no variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of detail_item5 (a past or current employment row of the profile). The layout has no
 * binding expressions: its views are taken by their binding_N tags.
 */
public class DetailBinding5Impl extends DetailBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;

    public DetailBinding5Impl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the eight-slot array is the root LinearLayout; slots 1 to 7 are the container,
        // divider and five text views, in the order the parent constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailBinding5Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once the view has been found; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.containerLayout.setTag(null);
        this.dividerView.setTag(null);
        this.textStatus.setTag(null);
        this.textTitle.setTag(null);
        this.textTitle2.setTag(null);
        this.textValue1.setTag(null);
        this.textValue2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single invalidate bit and schedules the
        // first rebind, which only zeroes it again.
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

    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
