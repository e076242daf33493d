/*
 * Binds one HRA row from three variables: a DateRangeModel header, an HraItemClickListener kind
 * and an Integer position. Its six views are passed up to DetailBinding4. Each setter stores its
 * value, sets its own dirty bit (kind 0x1, header 0x2, position 0x4) and requests a rebind;
 * invalidateAll sets 0x8. executeBindings rewrites the five texts only when the header or
 * invalidateAll bit is set. It rebuilds the icon's click listener on any bit, so the listener
 * always carries the latest header, kind and position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.hrms.adapter.HraDetailsAdapter;
import app.hrms.adapter.HraDetailsAdapter.HraItemClickListener;
import app.leave.model.DateRangeModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of DetailBinding4 for R.layout.lsv_hra_details, as the mapper creates it.
 */
public class LsvHraDetailsBinding extends DetailBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Every view except the root has an id, and these entries place them in slots 1 to 6 in the
    // order the super constructor takes them.
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.labelA, 4);
    sViewsWithIds.put(R.id.labelB, 5);
    sViewsWithIds.put(R.id.labelC, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvHraDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and the six id'd views after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LsvHraDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 sits above the three variable bits, so it forces every part of executeBindings to
      // run.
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
    if (BR.kind == variableId) {
      setKind((HraItemClickListener) variable);
    }
    else if (BR.header == variableId) {
      setHeader((DateRangeModel) variable);
    }
    else if (BR.position == variableId) {
      // The cast accepts null, which setPosition stores as is; any other type would throw
      // ClassCastException here.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKind(@Nullable HraItemClickListener kind) {
    this.kind = kind;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.kind);
    super.requestRebind();
  }

  @Override
  public void setHeader(@Nullable DateRangeModel header) {
    this.header = header;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.header);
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
    final DateRangeModel item = header;
    final HraItemClickListener listener = kind;
    // safeUnbox turns a null position into 0, so the listener below then reports index 0.
    final int index = safeUnbox(position);
    // Mask 0xa means the header bit 0x2 or the invalidateAll bit 0x8. For example, setPosition(3)
    // leaves the flags at 0x4, and 0x4 & 0xa = 0, so the texts stay as they are. A null header
    // also skips the texts.
    if ((dirtyFlags & 0xaL) != 0 && item != null) {
      // The rented home's city, its kind, the months it was rented for and the monthly rent (kept in stateCode).
      TextViewBindingAdapter.setText(this.title, item.getCity());
      TextViewBindingAdapter.setText(this.subtitle, item.getCityType().getLabel());
      TextViewBindingAdapter.setText(this.labelA, item.getStartDateFormat());
      TextViewBindingAdapter.setText(this.labelB, item.getEndDateFormat());
      TextViewBindingAdapter.setText(this.labelC, String.valueOf(item.getStateCode()));
    }
    // Mask 0xf covers every bit, so setPosition(3) gives 0x4 & 0xf != 0 here. The new lambda then
    // captures index 3 together with the current header and listener.
    if ((dirtyFlags & 0xfL) != 0) {
      // The icon opens the row's menu (edit, delete).
      this.icon.setOnClickListener(item == null || listener == null ? null : v -> listener.onHraItemClick(v, item, index));
    }

  }
}
