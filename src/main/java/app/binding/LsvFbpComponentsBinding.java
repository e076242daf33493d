/*
 * Sets up CheckableItemBinding for lsv_fbp_components with a CheckBox and two TextViews found by
 * ID. It accepts two variables: an FbpSubmissionDetails item state and an OnRequestItemListener.
 * Each setter stores its value in the superclass field, sets its own dirty bit (0x1 or 0x2) and
 * requests a rebind. Bit 0x4 marks invalidateAll, and executeBindings takes and clears all three
 * under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter2.OnRequestItemListener;
import app.submission.FbpSubmissionDetails;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CheckableItemBinding for R.layout.lsv_fbp_components, as the mapper creates it.
 */
public class LsvFbpComponentsBinding extends CheckableItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These indices decide which array slot the constructor casts to CheckBox (1) and to TextView
    // (2 and 3).
    sViewsWithIds.put(R.id.check, 1);
    sViewsWithIds.put(R.id.text1, 2);
    sViewsWithIds.put(R.id.text2, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvFbpComponentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the check box and the two texts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvFbpComponentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CheckBox) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    // The root is held here and not passed to CheckableItemBinding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate bit, above 0x1 for itemState and 0x2 for itemOptions.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // IDs are checked in turn, and one matching neither variable returns false so the caller knows
    // the value was not taken.
    if (BR.itemState == variableId) {
      // A value that is not an FbpSubmissionDetails throws a ClassCastException at this cast.
      setItemState((FbpSubmissionDetails) variable);
    }
    else if (BR.itemOptions == variableId) {
      // A value that is not an OnRequestItemListener fails this cast the same way.
      setItemOptions((OnRequestItemListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable FbpSubmissionDetails itemState) {
    this.mItemState = itemState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.itemState hear about the change before the requested rebind runs.
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public void setItemOptions(@Nullable OnRequestItemListener itemOptions) {
    this.mItemOptions = itemOptions;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemOptions);
    // Requesting the rebind makes hasPendingBindings true until the next executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock means a setter that runs during the pass sets
      // a fresh bit for the next rebind.
      mDirtyFlags = 0;
    }

  }
}
