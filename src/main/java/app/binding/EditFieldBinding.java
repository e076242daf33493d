/*
 * Binds one tax group head to an input row. The head's name and declared value fill a text field,
 * typed text is written back into the head, and two text views trigger the listener's value and
 * selection callbacks. Each of the hint, status and fieldModel setters sets one dirty bit and
 * schedules a rebind; executeBindings then refreshes only the blocks whose mask meets the
 * collected bits. The text watcher reads fieldModel each time the text changes instead of
 * capturing a head, so after setFieldModel, typed text goes to the new head.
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

import app.adapter5.TaxItemAdapter;
import app.adapter5.TaxItemAdapter.TaxItemListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.TaxGroupHead;

/**
 * Implementation of InputBinding2 for R.layout.lsv_tax_group_head, as the mapper creates it.
 */
public class EditFieldBinding extends InputBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These two ids put the field and its layout in slots 1 and 2; the root and the two plain text
    // views fill slots 0, 3 and 4.
    sViewsWithIds.put(R.id.inputField, 1);
    sViewsWithIds.put(R.id.inputLayout, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public EditFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 sits above the variable bits 0x1, 0x2 and 0x4, and every mask tested in
      // executeBindings contains it, so an invalidate refreshes every block.
      mDirtyFlags = 0x8L;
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
    // Accepts the three known ids and returns false for any other id, changing nothing.
    boolean variableSet = true;
    if (BR.hint == variableId) {
      setHint((String) variable);
    }
    else if (BR.status == variableId) {
      setStatus((TaxItemListener) variable);
    }
    else if (BR.fieldModel == variableId) {
      setFieldModel((TaxGroupHead) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHint(@Nullable String hint) {
    this.hint = hint;
    synchronized (this) {
      // Bit 0x1 refreshes only the proof-count text: flags of 0x1 meet the mask 0x9 but neither
      // 0xc nor 0xe.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hint);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable TaxItemListener status) {
    this.status = status;
    synchronized (this) {
      // Bit 0x2 only rebuilds the two click listeners, the one place the listener is read.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  public void setFieldModel(@Nullable TaxGroupHead fieldModel) {
    this.fieldModel = fieldModel;
    synchronized (this) {
      // Bit 0x4 refreshes the field contents and the click listeners, since both masks 0xc and 0xe
      // contain it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fieldModel);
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
      // The bits are copied and zeroed under the lock, so a setter called during this pass sets a
      // fresh bit for the next rebind.
      mDirtyFlags = 0;
    }
    final TaxGroupHead item = fieldModel;
    final TaxItemListener listener = status;
    if ((dirtyFlags & 0xcL) != 0) {
      // The head's name and the value to prove; what is typed becomes the head's declared value.
      this.inputLayout.setHint(item == null ? null : item.getHeadName());
      TextViewBindingAdapter.setText(this.inputField, item == null ? null : item.getDeclaredValue());
      // An expired head makes the field read-only; with no head the field stays editable.
      this.inputField.setEnabled(item == null || !item.isExpired());
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The number of proofs attached.
      TextViewBindingAdapter.setText(this.mboundView4, hint);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Upload a proof for the value entered; the count opens the proofs attached.
      this.mboundView3.setOnClickListener(item == null || listener == null || item.isExpired() ? null
          : v -> listener.onItemValueChanged(item, String.valueOf(this.inputField.getText())));
      this.mboundView4.setOnClickListener(item == null || listener == null ? null : v -> listener.onItemSelected(item));
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.inputField.addTextChangedListener(new android.text.TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(android.text.Editable text) {
          final TaxGroupHead head = fieldModel;
          if (head != null) head.setDeclaredValue(text.toString());
        }
      });
    }
  }
}
