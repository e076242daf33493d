/*
 * Shows one EmployeeStat in the lsv_employee_stat card by writing its title into titleText.
 * setItem, or setVariable with BR.item, stores the item, sets bit 0 of mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and updates the text when
 * bit 0 or the invalidate bit 1 is set. The constructor calls invalidateAll, so the first pass
 * runs even before any item arrives.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import employee.dashboard.EmployeeStat;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CardBinding for R.layout.lsv_employee_stat, as the mapper creates it.
 */
public class LsvEmployeeStatBinding extends CardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.titleText, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvEmployeeStatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0, then the card, content and titleText at the indices set
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvEmployeeStatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at index 0 is not passed up, so CardBinding receives only the card, its content
    // layout and the title.
    super(bindingComponent, root, 0,
        (CardView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the full-rebind bit, and bit 0 is reserved for item.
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
    if (BR.item == variableId) {
      // A value of another type under BR.item fails this cast with a ClassCastException.
      setItem((EmployeeStat) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EmployeeStat item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.item are told before the views catch up, because the rebind is only
    // requested on the next line.
    notifyPropertyChanged(BR.item);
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
    // 0x3 covers item (0x1) and invalidateAll (0x2). For example, after setItem alone the flags
    // are 0x1, and 0x1 & 0x3 is nonzero, so the title is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      EmployeeStat item = this.item;
      // A null item blanks the title instead of leaving the previous text in place.
      TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
    }
  }
}
