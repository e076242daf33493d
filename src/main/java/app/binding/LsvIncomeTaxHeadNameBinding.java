/*
 * Each row shows a DeclarationDetails' selection in a checkbox, its head name, and its declared
 * value formatted as currency. setViewModel sets dirty bit 0x1 and setItem sets 0x2, and each
 * requests a rebind; invalidateAll sets 0x4. executeBindings refreshes the three views on bit 0x1
 * or 0x4, and attaches the checkbox click handler only on 0x4. A checkbox click reaches
 * _internalCallbackOnClick, which reads the current view model and listener at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter2.DetailsAdapter.OnDetailsClickListener;
import app.submission.DeclarationDetails;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CheckBoxItemBinding for R.layout.lsv_income_tax_head_name, as the mapper creates it
 * (DetailsAdapter's detail rows). The checkbox shows the row's selection, the labels its head name and declared
 * amount; a click stores the new state in the row before it reaches the listener.
 */
public class LsvIncomeTaxHeadNameBinding extends CheckBoxItemBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the checkbox has an id, so it takes slot 1; the two text views in slots 2 and 3 are
    // found through their layout tags.
    sViewsWithIds.put(R.id.checkBox, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * This one ClickHandler is built in the constructor with this binding and source id 1, and the
   * same instance is reused on every bind.
   */
  private final View.OnClickListener mCallback1;

  // 0x1 viewModel, 0x2 item, 0x4 invalidateAll
  private long mDirtyFlags = -1L;

  public LsvIncomeTaxHeadNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the checkbox at 1, the head name at 2 and the amount at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvIncomeTaxHeadNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The handler is created before invalidateAll, so it already exists when the first
    // executeBindings attaches it.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the only bit that attaches the click handler, so this call must run at least
      // once before clicks do anything.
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
    if (BR.viewModel == variableId) {
      setViewModel((DeclarationDetails) variable);
    }
    else if (BR.item == variableId) {
      // The listener is set through the item variable, while the data row is set through
      // viewModel.
      setItem((OnDetailsClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeclarationDetails viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable OnDetailsClickListener item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The source id is ignored. With no view model, the click neither stores a state nor notifies
   * the listener; with no listener, the state is still stored.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The listener reads isSelected at call time, so the checkbox state is stored first.
    DeclarationDetails viewModel = this.viewModel;
    OnDetailsClickListener item = this.item;
    if (viewModel != null) {
      viewModel.setSelected(this.checkBox.isChecked());
      if (item != null) {
        item.onDetailsClick(viewModel);
      }
    }
  }

  @NonNull
  public static LsvIncomeTaxHeadNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LsvIncomeTaxHeadNameBinding>inflateInternal(inflater, R.layout.lsv_income_tax_head_name, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LsvIncomeTaxHeadNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsvIncomeTaxHeadNameBinding bind(@NonNull View view) {
    return (LsvIncomeTaxHeadNameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lsv_income_tax_head_name);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeclarationDetails viewModel = this.viewModel;
    String headName = null;
    boolean selected = false;
    double declaredValue = 0;
    // The locals start at null, false and 0, so they keep these defaults when the view model is
    // null or its bit is clear.
    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
      headName = viewModel.getHeadname();
      selected = viewModel.isSelected();
      declaredValue = viewModel.getDeclaredvalue();
    }
    // For example, after setViewModel(null) the flags are 0x1, and 0x1 & 0x5 != 0. The checkbox is
    // then unchecked, the head name is cleared and the amount shows the currency text for 0.
    // setItem alone (0x2) skips this block.
    if ((dirtyFlags & 0x5L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
      TextViewBindingAdapter.setText(this.mboundView2, headName);
      ViewBindingsKt.setCurrencyText(this.mboundView3, declaredValue);
    }
    // The handler is attached only on invalidateAll. Changing the listener needs no rebind,
    // because the callback reads this.item when the click happens.
    if ((dirtyFlags & 0x4L) != 0) {
      this.checkBox.setOnClickListener(mCallback1);
    }
  }
}
