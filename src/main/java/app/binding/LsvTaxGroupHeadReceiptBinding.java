/*
 * Binds one tax group head row. The input layout's hint shows the head's name, and the edit field
 * shows its declared value and, through a text watcher, writes edits back to it. Callers set a
 * TaxGroupListener and a TaxGroupHead through setListener and setViewModel, or through
 * setVariable. Each setter sets a dirty bit and requests a rebind, and executeBindings then pushes
 * the current pair into the views. The head whose id is "1" is treated apart: its field takes no
 * focus, a tap calls the listener's onGroupHeaderTapped, and typed text is never stored into it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter5.TaxGroupAdapter;
import app.adapter5.TaxGroupAdapter.TaxGroupListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.TaxGroupHead;

/**
 * Implementation of TextInputBinding for R.layout.lsv_tax_group_head_receipt, as the mapper creates it: one tax group
 * head of the declaration form (TaxGroupAdapter).
 */
public class LsvTaxGroupHeadReceiptBinding extends TextInputBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputField, 1);
    // Two ids after the root give three slots. Slot 1 is cast to TextInputEditText and slot 2 to
    // TextInputLayout, so the order here must match the casts in the constructor.
    sViewsWithIds.put(R.id.inputLayout, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvTaxGroupHeadReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvTaxGroupHeadReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The bits are 0x1 for the listener, 0x2 for the view model and 0x4 for a full invalidation.
      // Only 0x4 makes executeBindings attach the text watcher, so the constructor's call is what
      // wires up two-way input.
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
    // Returns true only for BR.listener and BR.viewModel. Any other id changes nothing and returns
    // false.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((TaxGroupListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((TaxGroupHead) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable TaxGroupListener listener) {
    this.listener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    // The dirty bit is set under the lock before requestRebind, so the scheduled executeBindings
    // sees it.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TaxGroupHead viewModel) {
    this.viewModelItem = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final TaxGroupHead item = viewModelItem;
    final TaxGroupListener listenerValue = listener;
    // The mask 0x7 covers all three bits, so any setter or invalidateAll refreshes the hint, text,
    // enabled state and tap handling. For example, setViewModel leaves 0x2: 0x2 & 0x7 is nonzero,
    // so this block runs, while 0x2 & 0x4 is zero, so no watcher is added.
    if ((dirtyFlags & 0x7L) != 0) {
      // The head's name and declared value; HRA (head 1) is filled through the HRA screens, the others are typed in.
      final boolean hra = item != null && "1".equals(item.getTaxGroupHeadID());
      this.inputLayout.setHint(item == null ? null : item.getHeadName());
      TextViewBindingAdapter.setText(this.inputField, item == null ? null : item.getDeclaredValue());
      // A null item leaves the field enabled. An item whose isExpired is true disables it.
      this.inputField.setEnabled(item == null || !item.isExpired());
      // For head "1" the field cannot take focus, so a tap does not open the keyboard and reaches
      // the click listener instead.
      this.inputField.setFocusable(!hra);
      this.inputField.setFocusableInTouchMode(!hra);
      // For any other head, or when no listener is set, the click listener is cleared to null.
      this.inputField.setOnClickListener(hra && listenerValue != null ? v -> listenerValue.onGroupHeaderTapped() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Two-way: what is typed becomes the head's declared value.
      this.inputField.addTextChangedListener(new android.text.TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(android.text.Editable text) {
          // viewModelItem is read on each edit rather than captured, so after setViewModel the
          // same watcher writes into the new head.
          final TaxGroupHead head = viewModelItem;
          if (head != null && !"1".equals(head.getTaxGroupHeadID())) head.setDeclaredValue(text.toString());
        }
      });
    }
  }
}
