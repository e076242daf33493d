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

import app.hrms.adapter.CityListAdapter;
import app.hrms.adapter.CityListAdapter.CityClickListener;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import payroll2.CityModel;

/**
 * Implementation of PlainViewBinding for R.layout.lsv_cities, as the mapper creates it: the city's
 * name; a tap on the row hands the city to item.onCityPicked.
 */
public class LsvCitiesBinding extends PlainViewBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvCitiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LsvCitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BR.item == variableId) {
      setItem((CityClickListener) variable);
    }
    else if (BR.model == variableId) {
      setModel((CityModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CityClickListener item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable CityModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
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
    if ((dirtyFlags & 0x6L) != 0) {
      CityModel model = mModel;
      TextViewBindingAdapter.setText(this.mboundView1, model != null ? model.getDisplayName() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    CityClickListener item = mItem;
    if (item != null) {
      item.onCityPicked(mModel);
    }
  }
}
