/*
 * Shows one review status as a radio button under RadioOptionBinding, driven by two variables:
 * listener on bit 0x1 and option on 0x2, with 0x4 for invalidateAll. executeBindings writes the
 * option's display name and checked state. It then attaches a click that reports the option to the
 * listener. Text and checked state follow option changes only, while the click is rebuilt when
 * either variable changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.adapter3.OnStatusChangeListener;
import app.question.ReviewStatusModelData;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of RadioOptionBinding for R.layout.lsv_status, as the mapper creates it.
 */
public class LsvStatusBinding extends RadioOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // radioButton is slot 1 and the root is slot 0, hence the array size of 2.
    sViewsWithIds.put(R.id.radioButton, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RadioButton) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the bit above both variable bits.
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
    // Only the listener and option ids are taken; other ids return false, and a value of the wrong
    // type fails its cast.
    if (BR.listener == variableId) {
      setListener((OnStatusChangeListener) variable);
    }
    else if (BR.option == variableId) {
      setOption((ReviewStatusModelData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnStatusChangeListener listener) {
    // The listener is stored before the rebind request. Its bit affects only the click block, not
    // the text.
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setOption(@Nullable ReviewStatusModelData option) {
    this.mOption = option;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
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
    final ReviewStatusModelData option = mOption;
    final OnStatusChangeListener listener = mListener;
    // 0x6 is option plus invalidate. For example, setListener alone gives 0x1; since 0x1 & 0x6 is
    // 0, the text and checked state are left untouched.
    if ((dirtyFlags & 0x6L) != 0 && option != null) {
      // The status and whether it is the filter applied now.
      TextViewBindingAdapter.setText(this.radioButton, option.getDisplayName());
      // The checked state is reset from option.isSelected on each such pass, so after a rebind the
      // button follows the model rather than the last tap.
      CompoundButtonBindingAdapter.setChecked(this.radioButton, option.isSelected());
    }
    // 0x7 is every bit, because the lambda captures both option and listener and a change to
    // either must rebuild it. A null in either removes the click. A tap always reports true
    // together with the option captured in this pass.
    if ((dirtyFlags & 0x7L) != 0) {
      // A tap on the status applies it.
      this.radioButton.setOnClickListener(option == null || listener == null ? null : v -> listener.onStatusChanged(option, true));
    }

  }
}
