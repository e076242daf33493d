/*
 * Binds the loan detail screen. A loan-details object fills eleven labels with the loan's name,
 * amounts, dates, instalment figures and status, and a LoanFragment receives clicks on two more
 * labels. Each setter stores its value, sets its own bit (0x1 for the fragment, 0x2 for the
 * details) and requests a rebind; invalidateAll sets 0x4. executeBindings takes and clears the
 * bits under the lock, then uses mask 0x6 for the labels and 0x5 for the click listeners, so
 * changing one variable does not redo the other's work.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindingsKt;

import app.payroll.ui.LoanFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.LoanDetails;

/**
 * Implementation of SlidingPanelBinding7 for R.layout.fragment_loan, as the mapper creates it.
 */
public class FragmentLoanBinding extends SlidingPanelBinding7 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 16 come from this map and slot 0 is the root, seventeen in all, as passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerPanel, 1);
    sViewsWithIds.put(R.id.footerPanel, 2);
    sViewsWithIds.put(R.id.slidingPanel, 3);
    sViewsWithIds.put(R.id.labelA, 4);
    sViewsWithIds.put(R.id.labelB, 5);
    sViewsWithIds.put(R.id.labelC, 6);
    sViewsWithIds.put(R.id.labelD, 7);
    sViewsWithIds.put(R.id.labelE, 8);
    sViewsWithIds.put(R.id.labelF, 9);
    sViewsWithIds.put(R.id.labelG, 10);
    sViewsWithIds.put(R.id.labelH, 11);
    sViewsWithIds.put(R.id.labelI, 12);
    sViewsWithIds.put(R.id.labelJ, 13);
    sViewsWithIds.put(R.id.labelK, 14);
    sViewsWithIds.put(R.id.labelL, 15);
    sViewsWithIds.put(R.id.labelM, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public FragmentLoanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentLoanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (SlidingUpPanelLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flags become 0x4, which is in both masks, so the first pass sets the labels (if details
    // exist) and the listeners.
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
    // Returns false for other IDs. A value of the wrong type for either known ID fails the cast.
    boolean variableSet = true;
    if (BR.summary == variableId) {
      setSummary((LoanFragment) variable);
    }
    else if (BR.detail == variableId) {
      setDetail((LoanDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSummary(@Nullable LoanFragment summary) {
    this.summary = summary;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.summary);
    super.requestRebind();
  }

  @Override
  public void setDetail(@Nullable LoanDetails detail) {
    this.detail = detail;
    synchronized (this) {
      // With only this setter's 0x2 set, 0x2 & 0x6 is non-zero and 0x2 & 0x5 is zero, so only the
      // labels are redrawn.
      mDirtyFlags |= 0x2L;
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
    final LoanDetails item = detail;
    final LoanFragment fragment = summary;
    // When the details are null, the labels keep their last text.
    if ((dirtyFlags & 0x6L) != 0 && item != null) {
      // The loan, when it was credited, its instalments and what is left to repay.
      TextViewBindingAdapter.setText(this.labelA, item.getLoanName());
      ViewBindingsKt.setCurrencyText(this.labelB, item.getLoanAmount());
      ViewBindingsKt.setDateText(this.labelC, item.getCreditOn());
      ViewBindingsKt.setMonthYearText(this.labelD, item.getDisBursementMonthID(), item.getDisBursementYear());
      ViewBindingsKt.setPeriodText(this.labelE, item.getNoofInstallments(), item.getRePaymentStartMonthID(), item.getRePaymentYear());
      ViewBindingsKt.setCurrencyText(this.labelF, item.getEmiAmount());
      // Paid instalments are the total minus the pending ones: 12 instalments with 4 pending shows
      // 8 against 12.
      ViewBindingsKt.setCountText(this.labelG, item.getNoofInstallments() - item.getNoofPendingInstallments(), item.getNoofInstallments());
      ViewBindingsKt.setCurrencyText(this.labelH, item.getRePaidAmount());
      ViewBindingsKt.setCurrencyText(this.labelI, item.getPendingAmount());
      ViewBindingsKt.setCurrencyText(this.labelJ, item.getTotalInterestAmount());
      ViewBindingsKt.setStatusLabel(this.labelK, item.getStatusID());
    }
    // Runs on bit 0x1 from setSummary or 0x4 from invalidateAll; a change to the details alone
    // does not reach here.
    if ((dirtyFlags & 0x5L) != 0) {
      // The loan's logs and its repayment timeline.
      this.labelL.setOnClickListener(fragment == null ? null : v -> fragment.openLoanLogs());
      this.labelM.setOnClickListener(fragment == null ? null : v -> fragment.openLoanTimeline());
    }

  }
}
