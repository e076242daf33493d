/*
 * Shows one ExtraPaymentDetails in three TextViews: the payment name as the title, the component
 * name as the subtitle, and the amount as currency text in the footer. setModel stores the model,
 * sets bit 0 and requests a rebind. executeBindings copies and clears the flags under the lock,
 * then writes all three texts when the model bit or the invalidate bit is dirty and a model is
 * present.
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

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.ExtraPaymentDetails;

/**
 * Implementation of TripleTextBinding2 for R.layout.lsv_extra_payment_component_details, as the mapper creates it.
 */
public class LsvExtraPaymentComponentDetailsBinding extends TripleTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.subtitleText, 2);
    sViewsWithIds.put(R.id.footerText, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvExtraPaymentComponentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three texts, in the order set in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvExtraPaymentComponentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // TripleTextBinding2 receives only the three TextViews, and the root is kept locally.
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
      // Bit 1 forces a full rebind, and bit 0 belongs to model.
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
    if (BR.model == variableId) {
      // Passing anything but an ExtraPaymentDetails under BR.model throws a ClassCastException.
      setModel((ExtraPaymentDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ExtraPaymentDetails model) {
    this.model = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on BR.model are notified right away, while the view update waits for the requested
    // rebind.
    notifyPropertyChanged(BR.model);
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
    // Reading the field once keeps all three texts tied to the same model, even if setModel swaps
    // it during the pass.
    final ExtraPaymentDetails item = model;
    // 0x3 covers model (0x1) and invalidate (0x2). When the model is null the block is skipped, so
    // the three TextViews keep whatever they showed before.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // The payment, the salary component it is paid under, and its amount.
      TextViewBindingAdapter.setText(this.titleText, item.getPaymentName());
      TextViewBindingAdapter.setText(this.subtitleText, item.getComponentName());
      // The raw amount is handed to setCurrencyText, which decides its formatting.
      ViewBindingsKt.setCurrencyText(this.footerText, item.getPaymentAmount());
    }

  }
}
