/*
 * Data-binding class for text_string, whose root is a single TextView bound to the title variable.
 * setTitle or setVariable stores the title and marks it dirty, and executeBindings writes it to
 * the view on the next rebind. The constructor calls invalidateAll, so the first pass writes the
 * title even if it was never set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.hrms.ixnodor.BR;

/**
 * Implementation of TextStringBinding for R.layout.text_string, as the mapper creates it: the root
 * TextView shows the title.
 */
public class TextStringBindingImpl extends TextStringBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView0;

  // 0x1 title, 0x2 invalidateAll
  private long mDirtyFlags = -1L;

  public TextStringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TextStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields. The root TextView is kept in this class, not in the superclass.
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags, since the invalidate bit alone makes every view
      // refresh.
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
    // Only the title id is accepted; a non-String value throws ClassCastException.
    if (BR.title == variableId) {
      setTitle((String) variable);
      return true;
    }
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
    String title = mTitle;
    // 0x3 covers both the title bit and the invalidate bit. After invalidateAll the flags are 0x2
    // and 0x2 & 0x3 is nonzero, so the text is written even when title is null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, title);
    }
  }
}
