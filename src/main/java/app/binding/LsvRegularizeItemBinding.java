/*
 * Holds the views of one regularize entry. Ten id-mapped views, a title, four row layouts and five
 * value texts, are passed to DetailPanelBinding2, and the root is kept here. With no variables and
 * an empty executeBindings, the binding only supplies view references. Its dirty-flag cycle runs
 * but writes nothing.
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

import io.hrms.ixnodor.R;

/**
 * Implementation of DetailPanelBinding2 for R.layout.lsv_regularize_item, as the mapper creates it:
 * one regularize entry (title, clock-in, clock-out, work type and reason, edit, delete) for
 * UpdateAttendanceAdapter.
 */
public class LsvRegularizeItemBinding extends DetailPanelBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the indices cast in the private constructor: slots 2 to 5 must be
    // LinearLayouts and 6 to 10 TextViews, or the casts throw.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.rowOne, 2);
    sViewsWithIds.put(R.id.rowTwo, 3);
    sViewsWithIds.put(R.id.rowThree, 4);
    sViewsWithIds.put(R.id.rowFour, 5);
    sViewsWithIds.put(R.id.valueOne, 6);
    sViewsWithIds.put(R.id.valueTwo, 7);
    sViewsWithIds.put(R.id.valueThree, 8);
    sViewsWithIds.put(R.id.valueFour, 9);
    sViewsWithIds.put(R.id.valueFive, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvRegularizeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root in slot 0 plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LsvRegularizeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit is the full-invalidation bit; hasPendingBindings reports true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is refused with false.
    return false;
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
      // Clearing the flag is all that happens; the adapter fills the views through the superclass
      // fields.
      mDirtyFlags = 0;
    }

  }
}
