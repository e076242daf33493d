/*
 * Binds one dashboard tile: the root LinearLayout plus an image view and a text view found by id.
 * Setting the listener or the item stores it, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, copies the item's name and icon
 * into the views, and attaches the root's click handler only on a full invalidation. That handler
 * reads mModel and mItem when tapped, so it forwards whichever pair is current at that moment.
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

import app.adapter5.DashboardActionListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.PayrollDashboardModel;

/**
 * Implementation of ImageTextBinding4 for R.layout.lsv_payroll_dashboard, as the mapper creates it.
 */
public class LsvPayrollDashboardBinding extends ImageTextBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is always the root; these ids fill slots 1 and 2, which the private constructor casts
    // and passes to the superclass in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.tv, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvPayrollDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvPayrollDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 instead of OR-ing it replaces the -1L start value, so bits 0x1 and 0x2 stay
      // clear until a setter runs.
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
    // Any other id leaves the state unchanged and returns false, so the caller can try another
    // binding.
    if (BR.model == variableId) {
      setModel((DashboardActionListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((PayrollDashboardModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DashboardActionListener model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable PayrollDashboardModel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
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
    // The tile shows the entry's name and icon; tapping it hands the entry to the listener.
    if ((dirtyFlags & 0x6L) != 0 && mItem != null) {
      this.tv.setText(mItem.getName());
      this.image.setImageResource(mItem.getIcon());
    }
    // Setting the handler once is enough because the lambda reads the fields at tap time rather
    // than capturing them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(v -> {
        if (mModel != null && mItem != null) mModel.onAction(mItem);
      });
    }
  }
}
