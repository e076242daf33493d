/*
 * Shows a single title string in the label view. setTitle stores the string, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags and
 * copies the title into the label when either bit is set; a null title is passed straight to
 * setText.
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

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of TitledLabelBinding for R.layout.lsv_income_tax_group_name, as the mapper creates it: the
 * tax group name heading a group of declaration or submission rows (the code inflates it as R.layout.lsv_income_tax_group_name).
 */
public class LsvIncomeTaxGroupNameBinding extends TitledLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The label takes slot 1 and goes to the super constructor; the root stays in slot 0.
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit for title, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvIncomeTaxGroupNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the label at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvIncomeTaxGroupNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This value replaces the all-ones starting value, so the first executeBindings writes the
      // title even if setTitle was never called.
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
    // A value with this id that is not a String would throw ClassCastException in the cast.
    if (BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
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
    // Mask 0x3 means setTitle (0x1) or invalidateAll (0x2) has run since the last pass.
    if ((dirtyFlags & 0x3L) != 0) {
      this.label.setText(title);
    }
  }
}
