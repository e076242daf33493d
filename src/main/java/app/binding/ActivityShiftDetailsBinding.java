package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity;

/**
 * Implementation of ShiftDetailsBinding for R.layout.activity_shift_details, as the mapper creates it.
 */
public class ActivityShiftDetailsBinding extends ShiftDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityShiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityShiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x400L;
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
    if (BR.startTime == variableId) {
      setStartTime((String) variable);
    }
    else if (BR.endTime == variableId) {
      setEndTime((String) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((ShiftDetailsActivity) variable);
    }
    else if (BR.isLate == variableId) {
      setIsLate((Boolean) variable);
    }
    else if (BR.isEarly == variableId) {
      setIsEarly((Boolean) variable);
    }
    else if (BR.isOff == variableId) {
      setIsOff((Boolean) variable);
    }
    else if (BR.isHoliday == variableId) {
      setIsHoliday((Boolean) variable);
    }
    else if (BR.isOvertime == variableId) {
      setIsOvertime((Boolean) variable);
    }
    else if (BR.shiftName == variableId) {
      setShiftName((String) variable);
    }
    else if (BR.location == variableId) {
      setLocation((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStartTime(@Nullable String startTime) {
    this.mStartTime = startTime;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.startTime);
    super.requestRebind();
  }

  @Override
  public void setEndTime(@Nullable String endTime) {
    this.mEndTime = endTime;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.endTime);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable ShiftDetailsActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setIsLate(@Nullable Boolean isLate) {
    this.mIsLate = isLate;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isLate);
    super.requestRebind();
  }

  @Override
  public void setIsEarly(@Nullable Boolean isEarly) {
    this.mIsEarly = isEarly;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isEarly);
    super.requestRebind();
  }

  @Override
  public void setIsOff(@Nullable Boolean isOff) {
    this.mIsOff = isOff;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isOff);
    super.requestRebind();
  }

  @Override
  public void setIsHoliday(@Nullable Boolean isHoliday) {
    this.mIsHoliday = isHoliday;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isHoliday);
    super.requestRebind();
  }

  @Override
  public void setIsOvertime(@Nullable Boolean isOvertime) {
    this.mIsOvertime = isOvertime;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.isOvertime);
    super.requestRebind();
  }

  @Override
  public void setShiftName(@Nullable String shiftName) {
    this.mShiftName = shiftName;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.shiftName);
    super.requestRebind();
  }

  @Override
  public void setLocation(@Nullable String location) {
    this.mLocation = location;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.location);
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

  }
}
