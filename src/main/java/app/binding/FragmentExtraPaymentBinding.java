/*
 * Binds the extra payment screen's layout to one payment-details variable and shows the
 * disbursement month and total payment in the header labels through helpers in ViewBindingsKt. The
 * setter records the value, sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock. It fills the labels when either that bit or the full-invalidate
 * bit 0x2 is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.ExtraPaymentDetails;

/**
 * Implementation of SlidingPanelBinding5 for R.layout.fragment_extra_payment, as the mapper creates it.
 */
public class FragmentExtraPaymentBinding extends SlidingPanelBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The IDs map to slots 1 to 6 of the seven-slot array, and slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.itemList, 3);
    sViewsWithIds.put(R.id.slidingPanel, 4);
    sViewsWithIds.put(R.id.titleLabel, 5);
    sViewsWithIds.put(R.id.subtitleLabel, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public FragmentExtraPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentExtraPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[2],
        (RecyclerView) bindings[3],
        (SlidingUpPanelLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags at 0x2 alone, so the first pass runs the header mask but draws nothing
    // until a details object is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BR.playlistItem == variableId) {
      setPlaylistItem((ExtraPaymentDetails) variable);
    }
    else {
      // Any other ID returns false without touching the flags.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlaylistItem(@Nullable ExtraPaymentDetails playlistItem) {
    this.playlistItem = playlistItem;
    synchronized (this) {
      // After construction the flags are 0x2, and this makes them 0x3. Since 0x3 & 0x3 is
      // non-zero, the next pass writes both labels.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.playlistItem);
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
      // A setter that runs during this pass sets a fresh bit after the clear, so its change is
      // picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ExtraPaymentDetails item = playlistItem;
    // With a null item the labels keep their previous text, so clearing the details does not blank
    // the header.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The month the payments are made in and their total.
      ViewBindingsKt.setMonthYearText(this.titleLabel, item.getDisbursementMonthId(), item.getDisbursementYear());
      ViewBindingsKt.setCurrencyText(this.subtitleLabel, item.getTotalPayment());
    }

  }
}
