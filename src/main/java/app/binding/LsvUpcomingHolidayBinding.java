/*
 * Binds one upcoming holiday as a single label line. setOption, or setVariable with BR.option,
 * stores an UpcomingHolidayModel, sets bit 0x1 and requests a rebind. executeBindings then writes
 * the holiday name and its display date, joined by one space.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import employee.dashboard.UpcomingHolidayModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of OptionLabelBinding for R.layout.lsv_upcoming_holiday, as the mapper creates it.
 */
public class LsvUpcomingHolidayBinding extends OptionLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // One id after the root gives two slots, matching the count passed to mapBindings.
    sViewsWithIds.put(R.id.label, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvUpcomingHolidayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvUpcomingHolidayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full invalidation uses bit 0x2 and the option uses bit 0x1. executeBindings tests both
      // with the mask 0x3.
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
    // Only BR.option is accepted. Any other id returns false.
    if (BR.option == variableId) {
      setOption((UpcomingHolidayModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable UpcomingHolidayModel option) {
    this.option = option;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The property change is announced only after the option field holds the new model.
    notifyPropertyChanged(BR.option);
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
    UpcomingHolidayModel option = this.option;
    // When option is null, the label is not written and keeps whatever text it already had. With
    // name "A" and display date "B", the label reads "A B". Because this is string concatenation,
    // a null name or date shows as the text "null".
    if ((dirtyFlags & 0x3L) != 0 && option != null) {
      TextViewBindingAdapter.setText(this.label, option.getHolidayName() + " " + option.getHolidayDisplayDate());
    }
  }
}
