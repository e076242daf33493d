/*
 * Binds a TaxSlab and three Integers (rank, total and badgeCount) to the two TextViews of
 * lsv_incometax_slab_component. The setters set bits 0x1, 0x2, 0x4 and 0x8 in that order, and 0x10
 * marks a full invalidation. Every rebind rewrites both lines through the ViewBindingsKt helpers,
 * provided a slab has been set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingsKt;

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.TaxSlab;

/**
 * Implementation of SummaryItemBinding for R.layout.lsv_incometax_slab_component, as the mapper creates it.
 */
public class AmountBinding extends SummaryItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is found by id; the root and the two TextViews take slots 0 to 2 from their binding
    // tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public AmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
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
    if (BR.summary == variableId) {
      setSummary((TaxSlab) variable);
    }
    else if (BR.rank == variableId) {
      setRank((Integer) variable);
    }
    else if (BR.total == variableId) {
      setTotal((Integer) variable);
    }
    else if (BR.badgeCount == variableId) {
      setBadgeCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSummary(@Nullable TaxSlab summary) {
    this.summary = summary;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.summary);
    super.requestRebind();
  }

  @Override
  public void setRank(@Nullable Integer rank) {
    this.rank = rank;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.rank);
    super.requestRebind();
  }

  @Override
  public void setTotal(@Nullable Integer total) {
    this.total = total;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.total);
    super.requestRebind();
  }

  @Override
  public void setBadgeCount(@Nullable Integer badgeCount) {
    this.badgeCount = badgeCount;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.badgeCount);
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
    final TaxSlab slab = summary;
    // Mask 0x1f covers all five bits, so a change to any variable recomputes both lines. With a
    // null summary nothing is written, but the flags are already cleared, so the views keep
    // whatever text they last had.
    if ((dirtyFlags & 0x1fL) != 0 && slab != null) {
      // The slab's income bracket (rank is where it starts, the last row reads "Income above") and its rate.
      final int start = safeUnbox(rank);
      // safeUnbox maps null to 0. For example, with rank unset and total 5, the helper receives a
      // start of 0 and a total of 5.
      ViewBindingsKt.setIncomeRangeText(this.mboundView1, start, slab.getToRange(), safeUnbox(total), safeUnbox(badgeCount));
      // The rate line is built from the same start value together with the slab's rebate and
      // percentage rate.
      ViewBindingsKt.setTaxRateText(this.mboundView2, start, slab.getRebateValue(), slab.getPercentageRate());
    }

  }
}
