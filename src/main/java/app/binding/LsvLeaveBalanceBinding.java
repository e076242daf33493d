/*
 * Holds the views of one leave balance card, a text, an image and two more texts under a linear
 * layout, for the ItemInfoBinding superclass. It has no data variables, so the dirty flags carry
 * only the full-rebind bit. invalidateAll sets that bit, and executeBindings clears it without
 * writing to any view. The static inflate and bind methods build the binding from
 * lsv_leave_balance with the default binding component.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_leave_balance as the mapper creates it: the implementation of
 * ItemInfoBinding, one leave's card in the leave balance (LeaveAdapter).
 */
public class LsvLeaveBalanceBinding extends ItemInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvLeaveBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then text, image, text and text at 1 to 4, as the superclass
    // constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LsvLeaveBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4]);
    // Only the root's tag is cleared here; the four superclass views keep theirs.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit; invalidateAll sets it and executeBindings clears it.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static LsvLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LsvLeaveBalanceBinding>inflateInternal(inflater, R.layout.lsv_leave_balance, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvLeaveBalanceBinding bind(@NonNull View view) {
    return (LsvLeaveBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_leave_balance);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Zeroing the flags is all the rebind does, and that is what makes hasPendingBindings return
    // false afterwards.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
