/*
 * Binds one FAQ entry: the question goes into the title text and the answer into the detail text.
 * The layout's expandable layout, arrow icon, header, title and detail views are handed to the
 * ExpandableItemBinding2 superclass. setItem sets bit 0x1, invalidateAll sets bit 0x2, and either
 * one makes executeBindings rewrite both texts after clearing the bits. The expandable layout and
 * the arrow get no binding work here.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import helpdata.FaqItem;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implementation of ExpandableItemBinding2 for R.layout.lsv_jupiter_faq, as the mapper creates it.
 */
public class LsvJupiterFaqBinding extends ExpandableItemBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. The numbers must match the casts in the
    // private constructor; for example, R.id.titleText is slot 4 and is cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expandableLayout, 1);
    sViewsWithIds.put(R.id.arrowIcon, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.detailText, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvJupiterFaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five ids above at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LsvJupiterFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its arguments in slot order 1 to 5. Renumbering the id map without
    // changing this list would cast views to the wrong types.
    super(bindingComponent, root, 0,
        (ExpandableLayout) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      setItem((FaqItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FaqItem item) {
    // Stores the item in the inherited field that executeBindings reads, before the dirty bit is
    // set.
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
    // With a null item both texts are set to null, so a reused row shows no old question or
    // answer.
    if ((dirtyFlags & 0x3L) != 0) {
      FaqItem item = this.item;
      TextViewBindingAdapter.setText(this.titleText, item != null ? item.getQuestion() : null);
      TextViewBindingAdapter.setText(this.detailText, item != null ? item.getAnswer() : null);
    }
  }
}
