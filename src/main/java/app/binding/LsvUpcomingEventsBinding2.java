/*
 * A concrete binding for lsv_upcoming_events that fills the three TextViews from an
 * UpcomingEventModel. setItem, called directly or through setVariable with BR.item, stores the
 * model in mItem, sets bit 0x1 and requests a rebind. executeBindings then copies the symbol, full
 * name and description into the views, and clears all three when no item is set.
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

import employee.dashboard.UpcomingEventModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_upcoming_events: one upcoming event (symbol, person, description).
 */
public class LsvUpcomingEventsBinding2 extends LsvUpcomingEventsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.symbolText, 1);
    sViewsWithIds.put(R.id.nameText, 2);
    // These slot numbers must match the positional casts in the constructor: 1 is the symbol, 2
    // the name and 3 the description.
    sViewsWithIds.put(R.id.descriptionText, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvUpcomingEventsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvUpcomingEventsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
      // A full invalidation uses bit 0x2 and the item uses bit 0x1. Both fall inside the 0x3 mask
      // tested in executeBindings.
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
    // Only BR.item is handled. Any other id returns false and leaves mItem unchanged.
    if (BR.item == variableId) {
      setItem((UpcomingEventModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UpcomingEventModel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The change is announced after mItem is written, so observers reading getItem get the new
    // model. requestRebind then schedules executeBindings.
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
    // For example, setItem leaves 0x1, and 0x1 & 0x3 is nonzero, so all three texts refresh. mItem
    // is read once into a local so that the three lines use the same model.
    if ((dirtyFlags & 0x3L) != 0) {
      UpcomingEventModel item = mItem;
      TextViewBindingAdapter.setText(this.symbolText, item != null ? item.getSymbol() : null);
      TextViewBindingAdapter.setText(this.nameText, item != null ? item.getFullName() : null);
      TextViewBindingAdapter.setText(this.descriptionText, item != null ? item.getDescription() : null);
    }
  }
}
