/*
 * Binds a rating-scale entry with one variable, a RatingScaleEmojiModel. Setting it stores the
 * model in mDataModel, marks bit 0x1 and requests a rebind. executeBindings only takes and clears
 * the flags, so no view under the root is written from the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.RatingScaleEmojiModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of SingleValueBinding for R.layout.lsv_rating_scale_data, as the mapper creates it.
 */
public class LsvRatingScaleDataBinding extends SingleValueBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // A null map means only the root, slot 0, is looked up.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvRatingScaleDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LsvRatingScaleDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit, one above the single variable bit 0x1.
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
    // Any other id returns false and leaves the model unchanged.
    if (BR.dataModel == variableId) {
      setDataModel((RatingScaleEmojiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataModel(@Nullable RatingScaleEmojiModel dataModel) {
    // The model is kept for subclass or caller use; setting it still triggers a rebind even though
    // no view reads it.
    this.mDataModel = dataModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dataModel);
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
      // Taking and clearing the flags ends the pass; no view is updated.
      mDirtyFlags = 0;
    }

  }
}
