/*
 * Binds one performance-cycle choice: a root LinearLayout and a RadioButton found by position
 * rather than by id. Three setters store the listener, the cycle and its list position, each with
 * its own dirty bit. executeBindings writes the cycle's name and checked state when the cycle or
 * the full-invalidation bit changed. It rebuilds the button's click listener on any change,
 * because that listener captures the cycle, listener and index as read at bind time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.adapter3.OnCycleSelectedListener;
import app.question.PerformCycleData;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of SelectionBinding for R.layout.lsv_perform_cycle, as the mapper creates it.
 */
public class LsvPerformCycleBinding extends SelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null map means views are taken in layout order: slot 0 the root, slot 1 the button.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RadioButton mboundView1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvPerformCycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvPerformCycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RadioButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 sits above the three variable bits 0x1, 0x2 and 0x4, so after it every mask in
      // executeBindings matches on the first pass.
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
    boolean variableSet = true;
    // Any other id returns false and leaves the state unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((OnCycleSelectedListener) variable);
    }
    else if (BR.selectedItem == variableId) {
      setSelectedItem((PerformCycleData) variable);
    }
    else if (BR.position == variableId) {
      // A null position is accepted here; executeBindings later turns it into 0.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OnCycleSelectedListener viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setSelectedItem(@Nullable PerformCycleData selectedItem) {
    this.selectedItem = selectedItem;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectedItem);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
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
    final PerformCycleData cycle = selectedItem;
    final OnCycleSelectedListener listener = viewModel;
    // safeUnbox returns 0 for a null position, so a row with no position reports index 0.
    final int index = safeUnbox(position);
    // 0xa is the cycle bit (0x2) or the full bit (0x8); a new position or listener alone does not
    // redraw the text or check state. A null cycle leaves both as they were.
    if ((dirtyFlags & 0xaL) != 0 && cycle != null) {
      // The cycle and whether it is the one shown now.
      TextViewBindingAdapter.setText(this.mboundView1, cycle.getDisplayName());
      CompoundButtonBindingAdapter.setChecked(this.mboundView1, cycle.isSelected());
    }
    // 0xf covers every bit, so any setter rebuilds the listener. Example: setPosition(3) sets 0x4,
    // the lambda is recreated and then passes index 3. If the cycle or listener is null the click
    // listener is set to null.
    if ((dirtyFlags & 0xfL) != 0) {
      // A tap on the cycle shows its reviews.
      this.mboundView1.setOnClickListener(cycle == null || listener == null ? null : v -> listener.onCycleSelected(cycle, index));
    }

  }
}
