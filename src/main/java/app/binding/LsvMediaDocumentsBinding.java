/*
 * Holds the views of one document row, an icon and a content layout with header, body and footer
 * texts, for the ImageLinearItemBinding superclass. It has no data variables, so the only dirty
 * bit is the full-rebind bit. invalidateAll sets that bit, and executeBindings clears it without
 * writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;

/**
 * Implementation of ImageLinearItemBinding for R.layout.lsv_media_documents (and image_linear_item, the same views), as the mapper creates it.
 */
public class LsvMediaDocumentsBinding extends ImageLinearItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's number is its slot in the bindings array and must match the argument order in the
    // private constructor; for example, R.id.headerText at 3 is cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.headerText, 3);
    sViewsWithIds.put(R.id.bodyText, 4);
    sViewsWithIds.put(R.id.footerText, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvMediaDocumentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, then the five ids above at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LsvMediaDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the five superclass views keep theirs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sole bit, marking a pending rebind.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id returns false.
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
      // Clearing the flags is the whole rebind, so hasPendingBindings returns false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
