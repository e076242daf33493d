/*
 * Binds one tax group row: the text view shows the master tax group name from the
 * ResultEmployeeITDeclaration set as uiState, and a tap on the row passes that declaration to the
 * PayrollSelectListener. Each setter sets its own dirty bit (uiState 0x1, listener 0x2) and asks
 * for a rebind, and invalidateAll sets 0x4. executeBindings reads and clears the bits, rewrites
 * the text only for the uiState or full-rebind bit, and rebuilds the click listener for any bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter5.PayrollSelectAdapter;
import app.adapter5.PayrollSelectAdapter.PayrollSelectListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.ResultEmployeeITDeclaration;

/**
 * Implementation of ImageActionBinding for R.layout.lsv_master_tax_group_name, as the mapper creates it.
 */
public class LsvMasterTaxGroupNameBinding extends ImageActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the icon has an id; it takes slot 1 and goes to the superclass, while slot 2 is the
    // name text kept here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvMasterTaxGroupNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the icon at 1 and the name text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvMasterTaxGroupNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // uiState and listener each go to their own setter; any other id returns false, and a value of
    // the wrong type fails the cast.
    if (BR.uiState == variableId) {
      setUiState((ResultEmployeeITDeclaration) variable);
    }
    else if (BR.listener == variableId) {
      setListener((PayrollSelectListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable ResultEmployeeITDeclaration uiState) {
    this.mUiState = uiState;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.uiState);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable PayrollSelectListener listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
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
      mDirtyFlags = 0;
    }
    // Both values are read once before the checks, so the text and the click lambda use the same
    // pair.
    final ResultEmployeeITDeclaration group = mUiState;
    final PayrollSelectListener listener = mListener;
    // 0x5 is the uiState bit 0x1 plus the full-rebind bit 0x4. For example, after setListener
    // alone the flags are 0x2, 0x2 & 0x5 is 0, and the text is left as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, group == null ? null : group.getMasterTaxGroupName());
    }
    // 0x7 takes every bit because the lambda keeps the group and listener from this pass; after a
    // new uiState, an old lambda would still pass the previous group. If either value is null, the
    // row's click listener is set to null.
    if ((dirtyFlags & 0x7L) != 0) {
      // A tap on the group opens its heads.
      this.mboundView0.setOnClickListener(group == null || listener == null ? null : v -> listener.onItemSelected(group));
    }
  }
}
