/*
 * Data binding base for the shift details screen. It holds nine bound values and the
 * ShiftDetailsActivity as protected fields, plus static inflate methods that obtain an instance
 * through ViewDataBinding.inflateInternal. Subclasses implement the ten setters, and no getters
 * are declared, so only subclasses read the stored values.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.brireria.view.ShiftDetailsActivity;

/**
 * Abstract base for the activity_shift_details data binding. Only list is a view field; the remaining state
 * is bound variables set through the abstract setters.
 */
public abstract class ShiftDetailsBinding extends ViewDataBinding {
  /**
   * These flags are boxed Booleans, so each has a null state apart from true and false, and the
   * setters accept null.
   */
  @Bindable
  protected Boolean mIsEarly;

  @Bindable
  protected Boolean mIsHoliday;

  @Bindable
  protected Boolean mIsLate;

  @Bindable
  protected Boolean mIsOff;

  @Bindable
  protected Boolean mIsOvertime;

  @Bindable
  protected String mShiftName;

  @Bindable
  protected String mEndTime;

  @Bindable
  protected String mStartTime;

  @Bindable
  protected String mLocation;

  /**
   * Holds the ShiftDetailsActivity itself as a bound variable, set through setActivity.
   */
  @Bindable
  protected ShiftDetailsActivity mActivity;

  @NonNull
  public final RecyclerView list;

  /**
   * list is kept here because it is the only child exposed as a field; the other three arguments
   * go unchanged to ViewDataBinding.
   */
  protected ShiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setStartTime(@Nullable String startTime);

  public abstract void setEndTime(@Nullable String endTime);

  public abstract void setActivity(@Nullable ShiftDetailsActivity activity);

  public abstract void setIsLate(@Nullable Boolean isLate);

  public abstract void setIsEarly(@Nullable Boolean isEarly);

  public abstract void setIsOff(@Nullable Boolean isOff);

  public abstract void setIsHoliday(@Nullable Boolean isHoliday);

  public abstract void setIsOvertime(@Nullable Boolean isOvertime);

  public abstract void setShiftName(@Nullable String shiftName);

  public abstract void setLocation(@Nullable String location);

  @NonNull
  public static ShiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of inflate is deprecated.
   */
  @NonNull
  @Deprecated
  public static ShiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root is detached. The generic call
    // casts the library's result to ShiftDetailsBinding.
    return ViewDataBinding.<ShiftDetailsBinding>inflateInternal(inflater, R.layout.activity_shift_details, null, false, component);
  }
}
