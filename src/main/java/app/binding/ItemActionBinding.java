/*
 * Shows the display name of a GradeItem in tvItem and turns a tap on tvItem into a call to the
 * bound OnEmployeeSelectedListener with that item. The setters record which input changed as a
 * dirty bit and request a rebind; executeBindings writes the text when a new item or a full
 * invalidation is pending. The tap travels through a ClickHandler with source id 1 into
 * _internalCallbackOnClick, which reads both fields at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter2.OnEmployeeSelectedListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.submission.GradeItem;
import callback.ClickHandler;

public class ItemActionBinding extends SingleTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final View.OnClickListener onItemClick;
    /**
     * Bit 0x1 marks a new item, 0x2 a new listener, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDetail(GradeItem item) {
        this.mDetail = item;
        // The same lock guards the copy-and-clear in executeBindings, so a bit set while a rebind
        // is running survives for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItem(OnEmployeeSelectedListener listener) {
        this.mItem = listener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, since the listener is read only when a tap
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        GradeItem item = this.mDetail;
        OnEmployeeSelectedListener listener = this.mItem;
        boolean listenerNotNull = listener != null;
        // With no listener the tap is dropped; with a listener but no item, the listener receives
        // null.
        if (listenerNotNull) {
            listener.onEmployeeSelected(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GradeItem item = this.mDetail;
        String employeeName = null;

        // Mask 0x5 matches a new item (0x1) or a full invalidation (0x4); a null item yields null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.getDisplayName()
                employeeName = (item) != (null) ? item.getDisplayName() : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvItem, employeeName);
        }
        // The listener object is final, so it is attached only on the full invalidation the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvItem.setOnClickListener(this.onItemClick);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick ignores the source id, since this is the only handler.
        this.onItemClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setDetail((GradeItem) variable);
        }
        else if (61 == variableId) {
            setItem((OnEmployeeSelectedListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the value was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
