/*
 * Data-binding implementation for the loan transaction timeline layout: it maps the root and four
 * views found by id into DataListBinding and shows a LoanDetails in the title and subtitle.
 * setData marks bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * under the lock. It then writes the loan's name and instalment amount when the data or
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
 * Implementation of DataListBinding for R.layout.activity_loan_transaction_timeline, as the mapper creates it.
 */
public class ActivityLoanTransactionTimelineBinding extends DataListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot order here fixes the casts in the private constructor: 1 container, 2 recyclerView,
    // 3 subtitleText, 4 titleText.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
    sViewsWithIds.put(R.id.titleText, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityLoanTransactionTimelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityLoanTransactionTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is invalidate-all, the bit after data's 0x1.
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
    // Any other id returns false so the caller knows this layout lacks that variable.
    if (BR.data == variableId) {
      setData((LoanDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable LoanDetails data) {
    this.data = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
    // Read once so the null check and both getters see the same object, even if setData runs
    // during the pass.
    final LoanDetails item = data;
    // 0x3 is data or invalidate-all. A null item skips both writes, so after setData(null) the
    // views keep the text from the last loan bound.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The loan the timeline belongs to and its monthly instalment.
      TextViewBindingAdapter.setText(this.titleText, item.getLoanName());
      ViewBindingsKt.setCurrencyText(this.subtitleText, item.getEmiAmount());
    }

  }
}
