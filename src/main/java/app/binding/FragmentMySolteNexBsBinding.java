/*
 * Binds a sheet with four checkboxes and an apply label to a SolteNexSheet. Each of the five views
 * gets a ClickHandler carrying a fixed source ID. Every click comes back to
 * _internalCallbackOnClick, which reads the current sheet and routes ID 5 to saveSelection and IDs
 * 1 to 4 to onCheckChanged with the clicked view. Listeners are attached only on a full
 * invalidate, because they never depend on which sheet is set. The three radio buttons and their
 * group are bound but get no listeners here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attendance4.SolteNexSheet;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CheckRadioBinding for R.layout.fragment_my_floor_desk_b_s, as the mapper creates it.
 */
public class FragmentMySolteNexBsBinding extends CheckRadioBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 8 come from IDs and slot 0 is the root. Slot 9, the apply label, has no ID and is
    // not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstCheckBox, 1);
    sViewsWithIds.put(R.id.secondCheckBox, 2);
    sViewsWithIds.put(R.id.thirdCheckBox, 3);
    sViewsWithIds.put(R.id.fourthCheckBox, 4);
    sViewsWithIds.put(R.id.firstRadio, 5);
    sViewsWithIds.put(R.id.secondRadio, 6);
    sViewsWithIds.put(R.id.thirdRadio, 7);
    sViewsWithIds.put(R.id.radioGroup, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView9;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public FragmentMySolteNexBsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are ten slots: the root, the eight views with IDs and the apply label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMySolteNexBsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatCheckBox) bindings[1],
        (AppCompatCheckBox) bindings[2],
        (AppCompatCheckBox) bindings[3],
        (AppCompatCheckBox) bindings[4],
        (RadioButton) bindings[5],
        (RadioButton) bindings[6],
        (RadioButton) bindings[7],
        (RadioGroup) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // 1 to 4 are the four checkboxes, in the order onCheckChanged numbers them; 5 is apply.
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback4 = new ClickHandler(this, 4);
    this.mCallback5 = new ClickHandler(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only bit executeBindings tests, so this one value is enough to attach every
      // listener.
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
    // Any ID other than the view model returns false and leaves the flags untouched.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SolteNexSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SolteNexSheet viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 triggers no view update. It only keeps hasPendingBindings true until the next pass
      // clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The sheet is read at click time; with none set, the click does nothing.
    SolteNexSheet viewModel = this.mViewModel;
    if (viewModel != null) {
      // Example: a click on the third checkbox arrives with sourceId 3 and calls
      // onCheckChanged(view, 3), while the apply label arrives with 5.
      if (sourceId == 5) {
        viewModel.saveSelection();
      } else {
        viewModel.onCheckChanged(callbackArg_0, sourceId);
      }
    }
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
      // Clearing under the lock the setters use means a bit set during this pass survives for the
      // next one.
      mDirtyFlags = 0;
    }
    // The sheet is read at click time, so the listeners are set once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstCheckBox.setOnClickListener(mCallback1);
      this.secondCheckBox.setOnClickListener(mCallback2);
      this.thirdCheckBox.setOnClickListener(mCallback3);
      this.fourthCheckBox.setOnClickListener(mCallback4);
      this.mboundView9.setOnClickListener(mCallback5);
    }
  }
}
