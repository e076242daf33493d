/*
 * Concrete binding for an interest row with an image on each side and two text lines: it maps five
 * view slots from the inflated row and hands four of them to the parent constructor. No data is
 * bound, so the dirty flag only records that a rebind is pending until executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation of DualImageBinding for R.layout.dual_image_right_left_body (an interest row of
 * ActionAdapter), as the mapper creates it. Its views carry the tags binding_1 to binding_4.
 */
public class DualImageBindingImpl extends DualImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // one bit for invalidateAll
  private long mDirtyFlags = -1L;

  public DualImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DualImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in view order: the first ImageView is slot 1 and the second is slot 4,
    // with the two TextViews at slots 2 and 3; slot 0, the root, is not kept.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // From here until the scheduled rebind runs, hasPendingBindings reports true.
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
    return false;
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
