/*
 * Binds the salary advance detail screen. A details object fills six labels with the advance's
 * name, amount, credit date, disbursement month, instalment amount and repayment period, and a
 * SalaryAdvanceFragment takes clicks on two further labels. Setters set bit 0x1 for the details
 * and 0x2 for the fragment, and invalidateAll sets 0x4. executeBindings snapshots and clears the
 * bits under the lock, redrawing the labels on mask 0x5 and the listeners on mask 0x6. A null
 * details object blanks the six labels rather than leaving old text.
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

import app.payroll.ui.SalaryAdvanceFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.SalaryAdvanceDetails;

/**
 * Implementation of DetailPanelBinding for R.layout.fragment_salary_advance, as the mapper creates it.
 */
public class FragmentSalaryAdvanceBinding extends DetailPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 11 come from IDs and slot 0 is the root, twelve in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.bodyLayout, 2);
    sViewsWithIds.put(R.id.slidingPanel, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.artistText, 5);
    sViewsWithIds.put(R.id.durationText, 6);
    sViewsWithIds.put(R.id.sizeText, 7);
    sViewsWithIds.put(R.id.genreText, 8);
    sViewsWithIds.put(R.id.yearText, 9);
    sViewsWithIds.put(R.id.trackNumberText, 10);
    sViewsWithIds.put(R.id.bitrateText, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public FragmentSalaryAdvanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentSalaryAdvanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        (TextView) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks, so the first pass sets or blanks the labels and sets the listeners.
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
    // Returns false for IDs other than track and album. A value of the wrong type for either fails
    // the cast.
    boolean variableSet = true;
    if (BR.track == variableId) {
      setTrack((SalaryAdvanceDetails) variable);
    }
    else if (BR.album == variableId) {
      setAlbum((SalaryAdvanceFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTrack(@Nullable SalaryAdvanceDetails track) {
    this.trackItem = track;
    synchronized (this) {
      // With only this setter's 0x1 set, 0x1 & 0x5 is non-zero and 0x1 & 0x6 is zero, so only the
      // labels change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.track);
    super.requestRebind();
  }

  @Override
  public void setAlbum(@Nullable SalaryAdvanceFragment album) {
    this.albumItem = album;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.album);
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
    final SalaryAdvanceDetails item = trackItem;
    final SalaryAdvanceFragment fragment = albumItem;
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
      // The advance, when it was credited, its instalment and the month it is repaid by.
      TextViewBindingAdapter.setText(this.titleText, item.getAdvanceName());
      ViewBindingsKt.setCurrencyText(this.artistText, item.getAdvanceAmount());
      ViewBindingsKt.setDateText(this.durationText, item.getCreditOn());
      ViewBindingsKt.setMonthYearText(this.sizeText, item.getDisBursementMonthID(), item.getDisBursementYear());
      ViewBindingsKt.setCurrencyText(this.genreText, item.getEmiAmount());
      ViewBindingsKt.setPeriodText(this.yearText, item.getNoofInstallments(), item.getRePaymentStartMonthID(), item.getRePaymentYear());
    } else if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, null);
      TextViewBindingAdapter.setText(this.artistText, null);
      TextViewBindingAdapter.setText(this.durationText, null);
      TextViewBindingAdapter.setText(this.sizeText, null);
      TextViewBindingAdapter.setText(this.genreText, null);
      TextViewBindingAdapter.setText(this.yearText, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The advance's logs and its repayment timeline.
      this.trackNumberText.setOnClickListener(fragment == null ? null : v -> fragment.openViewLogs());
      this.bitrateText.setOnClickListener(fragment == null ? null : v -> fragment.openTransTimeline());
    }

  }
}
