/*
 * Binds one comment row: the avatar and name views held by AvatarItemBinding2, plus a fourth
 * TextView kept privately, filled from an AllCommentResultModel. setItem, or setVariable with
 * BR.item, stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then writes
 * the person's full name and feedback, or null to both views when no item is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.question.AllCommentResultModel;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of AvatarItemBinding2 for R.layout.lsv_textual_res_and_comment, as the mapper creates it.
 */
public class LsvTextualResAndCommentBinding extends AvatarItemBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 1);
    // Only two ids are listed, yet four slots are mapped. Slot 3 is a TextView without an entry
    // here, kept in mboundView3 rather than in the base class.
    sViewsWithIds.put(R.id.nameText, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvTextualResAndCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvTextualResAndCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full invalidation uses bit 0x2 and the item uses bit 0x1. executeBindings tests both
      // with the mask 0x3.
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
    // Only BR.item is accepted. Other ids return false, and the stored item stays as it was.
    if (BR.item == variableId) {
      setItem((AllCommentResultModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AllCommentResultModel item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The property change is announced after the field is set, so observers that read getItem see
    // the new model.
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
    // The participant's name and their textual answer or comment.
    if ((dirtyFlags & 0x3L) != 0) {
      nameText.setText(item != null ? item.getFullName() : null);
      mboundView3.setText(item != null ? item.getFeedBack() : null);
    }
  }
}
