/*
 * Shows one salary advance repayment in DetailRowBinding's title, subtitle and value views, driven
 * by a single AdvanceLog variable. setVariable or setDetail stores the log, marks bit 0x1 and
 * requests a rebind. executeBindings then formats the month and year, the EMI amount, and the
 * status with its icon through ViewBindingsKt. invalidateAll uses bit 0x2, so the first pass after
 * construction also writes the views once a log is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingsKt;

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.AdvanceLog;

/**
 * Implementation of DetailRowBinding for R.layout.lsv_salary_advance_logs, as the mapper creates it.
 */
public class LsvSalaryAdvanceLogsBinding extends DetailRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // title, subtitle and value fill slots 1 to 3, after the root in slot 0, giving the array size
    // of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.value, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvSalaryAdvanceLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvSalaryAdvanceLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the bit above the single variable's 0x1. It marks a full rebind without claiming
      // the detail changed.
      mDirtyFlags = 0x2L;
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
    // Only BR.detail is accepted. A value of another type under that id fails the cast to
    // AdvanceLog.
    if (BR.detail == variableId) {
      setDetail((AdvanceLog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable AdvanceLog detail) {
    this.detail = detail;
    synchronized (this) {
      // The detail bit is ORed in, not assigned, so a pending invalidate bit survives until the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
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
    final AdvanceLog item = detail;
    // The mask 0x3 covers both the detail bit and the invalidate bit. For example, after the
    // constructor the flags are 0x2; setDetail ORs in 0x1 to give 0x3, and one pass writes all
    // three views.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The instalment's month, its amount and its status.
      ViewBindingsKt.setMonthYearText(this.title, item.getRePaymentMonthId(), item.getRePaymentYear());
      ViewBindingsKt.setCurrencyText(this.subtitle, item.getEmiAmount());
      // A null status is passed as an empty string, so the adapter always receives a non-null
      // label next to the status id.
      ViewBindingsKt.setStatusWithIcon(this.value, item.getStatusId(), item.getStatus() != null ? item.getStatus() : "");
    }

  }
}
