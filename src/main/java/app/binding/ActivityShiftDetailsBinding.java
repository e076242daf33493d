/*
 * Binds the ten variables of ShiftDetailsBinding to activity_shift_details. Four strings become
 * text, five Booleans show or hide labels, and the activity receives clicks on one view. Each
 * setter stores its value, sets its own dirty bit under the lock, notifies observers and requests
 * a rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * matches. The bits run from 0x1 for startTime through 0x200 for location, in the order the
 * setters appear, and 0x400 marks a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity;

/**
 * Implementation of ShiftDetailsBinding for R.layout.activity_shift_details, as the mapper creates it.
 */
public class ActivityShiftDetailsBinding extends ShiftDetailsBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list id takes slot 1. The eleven views without ids fill slots 0 and 2 to 11 from their
    // binding tags, which makes 12 slots in all.
    sViewsWithIds.put(R.id.list, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView11;
  /**
   * A single ClickHandler built with this binding as its listener and source id 1; executeBindings
   * attaches it to the download button.
   */
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityShiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityShiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the list is exposed through the superclass; every other view stays private to this
    // implementation.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so that it exists when the first pass attaches it.
    this.mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x400 sits just above the ten variable bits, and every mask in executeBindings includes
      // it, so a full invalidation rewrites every view.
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
    // Dispatches on the BR id. A value of the wrong type throws ClassCastException, and an unknown
    // id returns false without changing anything.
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
      // startTime owns bit 0x1, which the mask 0x401 tests in executeBindings.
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
      // No mask in executeBindings tests bit 0x4, so setting the activity changes no view; the
      // click path reads the field when a click arrives.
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
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The download button: with no activity set, the click does nothing.
    ShiftDetailsActivity activity = this.mActivity;
    // The field is read into a local first, so the null check and the call use the same value.
    if (activity != null) {
      activity.requestPolicy();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the same lock the setters use means a setter that runs
    // during this pass sets a fresh bit and leads to another pass, so its change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x500 is shiftName's bit 0x100 plus the full-invalidation bit 0x400. For example, calling
    // only setShiftName leaves dirtyFlags at 0x100: this mask matches, while 0x401 and the other
    // masks do not.
    if ((dirtyFlags & 0x500L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, this.mShiftName);
    }
    if ((dirtyFlags & 0x401L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, this.mStartTime);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, this.mEndTime);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, this.mLocation);
    }
    // Each flag shows its label when true; false and null hide it.
    if ((dirtyFlags & 0x408L) != 0) {
      // safeUnbox turns null into false, so an unset flag hides its label just as false does.
      this.mboundView6.setVisibility(safeUnbox(this.mIsLate) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      this.mboundView7.setVisibility(safeUnbox(this.mIsEarly) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      this.mboundView8.setVisibility(safeUnbox(this.mIsOff) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      this.mboundView9.setVisibility(safeUnbox(this.mIsHoliday) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      this.mboundView10.setVisibility(safeUnbox(this.mIsOvertime) ? View.VISIBLE : View.GONE);
    }
    // The activity is read at click time, so its listener is set once.
    if ((dirtyFlags & 0x400L) != 0) {
      // Runs only on a full invalidation, because the click path reads the activity at click time
      // and needs no rebinding.
      this.mboundView11.setOnClickListener(mCallback1);
    }
  }
}
