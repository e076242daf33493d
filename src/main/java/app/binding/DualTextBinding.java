/*
 * Abstract data binding base with two text views and a bindable ExtraDeductionLogs state.
 * Subclasses must implement setState. getState returns the stored mState, which stays null until
 * something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import payroll2.ExtraDeductionLogs;

public abstract class DualTextBinding extends ViewDataBinding {

  @Bindable
  protected ExtraDeductionLogs mState;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setState(@Nullable ExtraDeductionLogs state);
  @Nullable
  public ExtraDeductionLogs getState() {
    return mState;
  }
}
