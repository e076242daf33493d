/*
 * Shows a count and one shift's name and actual start and end times in the lsv_shift_details
 * layout, under CountItemBinding. The three text views are held as this class's own fields and are
 * not passed to the base class. With a null id map, none of them is looked up by id. count sets
 * bit 0x1, viewModel sets 0x2 and invalidateAll sets 0x4. executeBindings updates only the views
 * whose inputs are dirty.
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

import app.norririx.ActualNorriRixModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CountItemBinding for R.layout.lsv_shift_details, as the mapper creates it.
 */
public class LsvShiftDetailsBinding extends CountItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No entries are needed here, because no view in this layout is reached through an R.id
    // lookup.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvShiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvShiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 follows count's 0x1 and viewModel's 0x2.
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
    // Only count and viewModel are accepted; any other id returns false. A count that is not an
    // Integer, or a model that is not an ActualNorriRixModel, fails its cast.
    if (BR.count == variableId) {
      setCount((Integer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ActualNorriRixModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable Integer count) {
    // Each setter ORs in its own bit, so setting count and viewModel before one pass leaves 0x3
    // and both blocks run.
    this.count = count;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ActualNorriRixModel viewModel) {
    this.viewModel = viewModel;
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
    // 0x5 is count plus invalidate, so only a count change or a full pass rewrites the first view.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(this.count));
    }
    // 0x6 is viewModel plus invalidate. For example, setViewModel on a bound row leaves flags 0x2.
    // Since 0x2 & 0x5 is 0, the count text stays, while 0x2 & 0x6 is nonzero, so both shift views
    // are rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
      ActualNorriRixModel viewModel = this.viewModel;
      TextViewBindingAdapter.setText(this.mboundView2, viewModel != null ? viewModel.getShiftName() : null);
      // The range joins start and end with a spaced hyphen, giving "09:00 - 18:00" when the
      // getters return "09:00" and "18:00". A null model clears both views.
      TextViewBindingAdapter.setText(this.mboundView3, viewModel != null ? viewModel.getActualShiftStartTime() + " - " + viewModel.getActualShiftEndTime() : null);
    }
  }
}
