/*
 * Binds one asset attribute row of lsv_assets: the item is an AssetsAttributesModel, and two
 * TextViews show its display name and display value. setItem, or setVariable with the item id,
 * stores the model, sets bit 0x1 and schedules a rebind; executeBindings then copies both strings
 * into the text views. The views are found by their binding tags rather than by ids, which is why
 * sViewsWithIds is null while three slots are mapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assets.AssetsAttributesModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of ItemBinding2 for R.layout.lsv_assets, as the mapper creates it.
 */
public class LsvAssetsBinding extends ItemBinding2 {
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

  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvAssetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidateAll bit, after item's 0x1.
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
    if (BR.item == variableId) {
      // A value that is not an AssetsAttributesModel fails the cast with ClassCastException.
      setItem((AssetsAttributesModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AssetsAttributesModel item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
    // Read once into a local so both texts come from the same model.
    final AssetsAttributesModel attribute = item;
    // 0x3 is item or invalidateAll. A null item leaves both texts as they last were instead of
    // clearing them: setItem(null) sets 0x1, the mask passes, but the null check skips both
    // writes.
    if ((dirtyFlags & 0x3L) != 0 && attribute != null) {
      // The attribute's name and its value for this asset.
      TextViewBindingAdapter.setText(this.mboundView1, attribute.getDisplayName());
      TextViewBindingAdapter.setText(this.mboundView2, attribute.getDisplayValue());
    }

  }
}
