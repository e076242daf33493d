/*
 * Shows the head name of a ViewLogsResult in a TextView and hands a ReviewItemAdapter to the inner
 * RecyclerView through ViewBindingsKt.setSubAdapter. setModel and setItem each set a dirty bit and
 * request a rebind; executeBindings snapshots the bits and updates only the views whose masks
 * match, while a full invalidation updates both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter5.ReviewItemAdapter;
import app.ui.binding.ViewBindingsKt;
import payroll2.ViewLogsResult;

public class TextListBinding extends RecyclerPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the three views, root, text and recycler in slots 0 to 2,
     * by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Bit 0x1 marks a new model, 0x2 a new item, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public TextListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(ReviewItemAdapter model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 1, which setVariable maps back to setModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(ViewLogsResult item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewItemAdapter model = this.mModel;
        ViewLogsResult item = this.mItem;
        String itemHeadName = null;

        // Mask 0x6 matches a new item or a full invalidation; a null item writes null text.
        if ((dirtyFlags & 0x6L) != 0) {
                // read item.getHeadname()
                itemHeadName = (item) != (null) ? item.getHeadname() : null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemHeadName);
        }
        // Mask 0x5 matches a new model or a full invalidation, so a change to only the item never
        // sets the adapter again.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setSubAdapter(this.rvInnerRV, model);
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
            // 0x4 alone reaches both blocks, as both masks include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the RecyclerView goes to the parent; the root and the TextView stay in this class's
        // own fields.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvInnerRV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((ReviewItemAdapter) variable);
        }
        else if (82 == variableId) {
            setItem((ViewLogsResult) variable);
        }
        else {
            // Unknown ids return false so the caller can tell nothing was applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
