/*
 * Binds a SubscriptionFbp benefit and a FlexibleBenefitListener to a row that shows the benefit
 * name and reacts to taps. setItem sets dirty bit 0x1, setHandler sets 0x2 and invalidateAll sets
 * 0x4, and each setter requests a rebind. executeBindings clears the flags under the lock, then
 * uses them to decide whether to rewrite the text, rebuild the click listener, or do both. Until
 * both the item and the handler are set, the row has no click listener.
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

import app.adapter5.FlexibleBenefitListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.SubscriptionFbp;

/**
 * Implementation of DetailBinding for R.layout.lsv_flexible_benefit, as the mapper creates it.
 */
public class LsvFlexibleBenefitBinding extends DetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view in this layout has an id, so mapBindings finds both views only through their layout
    // tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvFlexibleBenefitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root row at 0 and the name text at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvFlexibleBenefitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 sits above the item bit (0x1) and the handler bit (0x2), so it marks everything
      // stale.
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
    if (BR.item == variableId) {
      setItem((SubscriptionFbp) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((FlexibleBenefitListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SubscriptionFbp item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable FlexibleBenefitListener handler) {
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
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
    final SubscriptionFbp item = mItem;
    final FlexibleBenefitListener handler = mHandler;
    // Mask 0x5 means the item bit or the invalidateAll bit. After only setHandler, the flags are
    // 0x2, and 0x2 & 0x5 = 0, so the name is not rewritten. A null item clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getFbpName());
    }
    // Mask 0x7 covers all three bits, because the lambda captures both the item and the handler at
    // bind time. A later change to either one needs this rebind to take effect.
    if ((dirtyFlags & 0x7L) != 0) {
      // A tap on the benefit opens its claim.
      this.mboundView0.setOnClickListener(item == null || handler == null ? null : v -> handler.onBenefitSelected(item));
    }
  }
}
