/*
 * Binds a selectable row, showing a tax group name and a mark when the group is selected, to an
 * item and a listener. Each setter stores into a base field, sets 0x1 for the item or 0x2 for the
 * listener, and requests a rebind. executeBindings redraws the name and the mark when the item bit
 * or the full-rebind bit 0x4 is set, and attaches the root's click handler only on a full rebind.
 * A tap reaches _internalCallbackOnClick through ClickHandler id 1, which passes the current item
 * to onCycleSelected.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter5.PayrollCycleAdapter.PayrollCycleListener;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.ResultEmployeeITDeclaration;

/**
 * Binding for R.layout.lsv_payroll_cycle: one tax group to pick, with a mark when it is the
 * selected one. A tap on the row hands the item to listener.onCycleSelected.
 */
public class LsvPayrollCycleBinding extends PayrollCycleBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
    // The root takes index 0, so these two ids make up the 3 views that mapBindings collects
    // below.
    sViewsWithIds.put(R.id.selectedIcon, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    PayrollCycleListener listener = mListener;
    ResultEmployeeITDeclaration item = mItem;
    // Both must be non-null; a tap on a row with no item or no listener does nothing.
    if (listener != null && item != null) {
      listener.onCycleSelected(item);
    }
  }

  public LsvPayrollCycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvPayrollCycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // nameText and selectedIcon reach the base from indexes 1 and 2 and are read back as
    // this.nameText and this.selectedIcon.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is above the item bit 0x1 and the listener bit 0x2, so it passes both tests in
      // executeBindings.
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
    // Any other id returns false and leaves mItem and mListener unchanged.
    if (BR.item == variableId) {
      setItem((ResultEmployeeITDeclaration) variable);
    }
    else if (BR.listener == variableId) {
      setListener((PayrollCycleListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ResultEmployeeITDeclaration item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable PayrollCycleListener listener) {
    this.mListener = listener;
    synchronized (this) {
      // No view depends on the listener; the click method reads the new one on the next tap.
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
    // 0x5 is the item bit 0x1 plus the full-rebind bit 0x4. For example, setItem with a selected
    // item gives 0x1, which passes, so the name is written and the mark becomes VISIBLE. An
    // unselected item hides the mark, and a null item also clears the name.
    if ((dirtyFlags & 0x5L) != 0) {
      ResultEmployeeITDeclaration item = mItem;
      TextViewBindingAdapter.setText(this.nameText, item != null ? item.getMasterTaxGroupName() : null);
      this.selectedIcon.setVisibility(item != null && item.isSelected() ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full rebind; later item or listener changes leave it in place, because
      // the click method reads both fields at tap time.
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }
}
