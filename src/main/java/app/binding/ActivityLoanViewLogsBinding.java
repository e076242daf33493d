/*
 * Data-binding implementation for the loan logs layout: it maps the root and seven views found by
 * id into ITSubmissionRequestBinding. It fills five text views from a LoanDetails held as the
 * viewModel variable. setViewModel marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the dirty bits under the lock and writes all five fields together whenever the model or
 * invalidate-all bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.LoanDetails;

/**
 * Implementation of ITSubmissionRequestBinding for R.layout.activity_loan_view_logs, as the mapper creates it.
 */
public class ActivityLoanViewLogsBinding extends ITSubmissionRequestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 in this order must match the casts passed to the superclass constructor; slot 0
    // is the root.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.dateText, 5);
    sViewsWithIds.put(R.id.statusText, 6);
    sViewsWithIds.put(R.id.valueText, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityLoanViewLogsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLoanViewLogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the invalidate-all bit 0x2. The constructor calls this, so the first pass runs
      // even before a model is set, though that pass writes nothing until one is.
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
    // The variable is registered as viewModel but must be a LoanDetails, or the cast throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((LoanDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoanDetails viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The setters take the same lock to set their bits, so a model set during this pass leaves its
    // bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LoanDetails item = mViewModel;
    // 0x3 is model or invalidate-all; a null model writes nothing, so the five views keep their
    // previous text.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The loan the logs belong to: its name, group, amount, credit date and status.
      TextViewBindingAdapter.setText(this.titleText, item.getLoanName());
      TextViewBindingAdapter.setText(this.subtitleText, item.getMasterTaxGroupName());
      ViewBindingsKt.setCurrencyText(this.valueText, item.getLoanAmount());
      ViewBindingsKt.setDateText(this.dateText, item.getCreditOn());
      ViewBindingsKt.setStatusLabel(this.statusText, item.getStatusID());
    }

  }
}
