/*
 * Binds one selectable submission row (a check box, a title, three amount texts and a tappable
 * subtitle) to an FbpSubmissionDetails item and an OnRequestItemListener. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and pushes only the affected values into the views. Taps on the check
 * box and the subtitle arrive through ClickHandler with source ids 1 and 2 and go to the listener.
 * An inverse listener copies the check box state back into the item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import adapter2.OnRequestItemListener;
import app.submission.FbpSubmissionDetails;
import app.submission.SubmissionDocs;

public class CheckableItemBinding2 extends CheckableItemBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * Click handlers built in the constructor with source ids 1 (check box) and 2 (text2);
     * _internalCallbackOnClick tells them apart by that id.
     */
    private final OnClickListener mCallback92;
    private final OnClickListener mCallback93;
    /**
     * Handed to CompoundButtonBindingAdapter.setListeners, so a user toggle of the check box is
     * written into the bound item.
     */
    private InverseBindingListener frameworkNumberPickerValueAttrChanged;
    /**
     * Pending-change bits: 1 for item options, 2 for item state, 4 for a full rebind. Guarded by
     * synchronized(this) because setters and executeBindings may run on different threads.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckableItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the 7 views of the layout into an array in the slot order the
        // private constructor reads; no includes or id-only views are registered.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItemState(@Nullable FbpSubmissionDetails fbpSubmissionDetails) {
        this.mItemState = fbpSubmissionDetails;
        // The bit is set under the lock, so a concurrent executeBindings either picks it up now or
        // leaves it for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setItemOptions(@Nullable OnRequestItemListener onRequestItemListener) {
        this.mItemOptions = onRequestItemListener;
        // Only bit 1 is set, and no block of executeBindings tests it, so a new listener changes
        // no view; the click handler reads mItemOptions at tap time instead.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both branches read the fields at tap time, so an item or listener set after binding is
        // the one used. With no listener the tap is dropped, and any other source id does nothing.
        boolean checkHasOptions = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                OnRequestItemListener onRequestItemListener = this.mItemOptions;
                FbpSubmissionDetails fbpSubmissionDetails = this.mItemState;
                boolean subtitleHasOptions = onRequestItemListener != null;
                if (subtitleHasOptions) {
                    // The second argument tells the listener which view was tapped: true for the
                    // subtitle, false for the check box.
                    onRequestItemListener.onRequestItemClick(fbpSubmissionDetails, true);
                }
            }
        } else {
            OnRequestItemListener onRequestItemListener2 = this.mItemOptions;
            FbpSubmissionDetails fbpSubmissionDetails2 = this.mItemState;
            if (onRequestItemListener2 != null) {
                checkHasOptions = true;
            }
            if (checkHasOptions) {
                onRequestItemListener2.onRequestItemClick(fbpSubmissionDetails2, false);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs after this sets fresh bits
            // that cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FbpSubmissionDetails fbpSubmissionDetails = this.mItemState;
        // Bits 2 and 4, so either a new item or a full rebind recomputes the row values.
        long stateDirty = dirtyFlags & 6;
        int amount;
        String componentName;
        int lo;
        int hi;
        boolean selected;
        int subtitleVisibility;
        if (stateDirty != 0) {
            List<SubmissionDocs> docs;
            // With no item, every value falls back to zero, null or unchecked.
            if (fbpSubmissionDetails != null) {
                amount = fbpSubmissionDetails.getDeclaredValue();
                componentName = fbpSubmissionDetails.getComponentName();
                lo = fbpSubmissionDetails.getLowerLimit();
                docs = fbpSubmissionDetails.getSubmissionDocs();
                hi = fbpSubmissionDetails.getUpperLimit();
                selected = fbpSubmissionDetails.isSelected();
            } else {
                amount = 0;
                componentName = null;
                lo = 0;
                docs = null;
                hi = 0;
                selected = false;
            }
            // A null list counts as not empty, so only a non-null empty list hides the subtitle.
            // Example: docs = [] gives noDocs true and text2 GONE, while docs = null keeps it
            // VISIBLE.
            boolean noDocs = docs == null ? false : docs.isEmpty();
            if (stateDirty != 0) {
                dirtyFlags |= noDocs ? 16 : 8;
            }
            subtitleVisibility = noDocs ? View.GONE : View.VISIBLE;
        } else {
            amount = 0;
            componentName = null;
            selected = false;
            subtitleVisibility = View.VISIBLE;
            lo = 0;
            hi = 0;
        }
        // Example: an item with declared value 500, limits 100 and 1000 and isSelected true checks
        // the box and passes 500, 100 and 1000 to setAmountText for the three amount views.
        if ((6 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.check, selected);
            ViewBindingsKt.setAmountText(this.mboundView3, amount);
            ViewBindingsKt.setAmountText(this.mboundView4, lo);
            ViewBindingsKt.setAmountText(this.mboundView5, hi);
            TextViewBindingAdapter.setText(this.text1, componentName);
            this.text2.setVisibility(subtitleVisibility);
        }
        // Listeners are attached only on a full rebind (bit 4), which the constructor's
        // invalidateAll sets, so they are wired once and not again on each item change.
        if ((4 & dirtyFlags) != 0) {
            this.check.setOnClickListener(this.mCallback92);
            // No checked-change listener is given, so only the inverse listener runs on a toggle.
            CompoundButtonBindingAdapter.setListeners(this.check, null, this.frameworkNumberPickerValueAttrChanged);
            this.text2.setOnClickListener(this.mCallback93);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private CheckableItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CheckBox) objArr[1], (TextView) objArr[2], (TextView) objArr[6]);
        // Writes the checkbox state back into the bound item.
        this.frameworkNumberPickerValueAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the item bound at change time; when none is bound, the toggle changes only
                // the view.
                boolean isChecked = CheckableItemBinding2.this.check.isChecked();
                FbpSubmissionDetails fbpSubmissionDetails = CheckableItemBinding2.this.mItemState;
                boolean hasItem = fbpSubmissionDetails != null;
                if (hasItem) {
                    fbpSubmissionDetails.setSelected(isChecked);
                }
            }
        };
        this.mDirtyFlags = -1;
        // Clears the layout tags that identified these views while mapBindings collected them.
        this.check.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) objArr[5];
        this.mboundView5.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 must match the branches in _internalCallbackOnClick.
        this.mCallback92 = new ClickHandler(this, 1);
        this.mCallback93 = new ClickHandler(this, 2);
        // Resets the bits to 4, which falls in both the value mask and the listener mask, so the
        // first executeBindings fills every view and wires both clicks.
        invalidateAll();
    }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItemState((FbpSubmissionDetails) variable);
        }
        else if (61 == variableId) {
            setItemOptions((OnRequestItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 is passed to super), so field
        // changes never trigger a rebind here.
        return false;
    }
}
