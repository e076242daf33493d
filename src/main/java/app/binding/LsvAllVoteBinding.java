/*
 * Binds one vote row of lsv_all_vote: the voter's name text comes from an AllVoteResultModel, and
 * the avatar, container and name views are handed to CircleAvatarBinding. Callers set viewModel
 * and position either directly or by variable id through setVariable; each setter stores the
 * value, sets its dirty bit and schedules a rebind. executeBindings takes and clears the bits
 * under the lock and rewrites the name only when the view model or a full invalidation is pending.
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

import app.question.AllVoteResultModel;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of CircleAvatarBinding for R.layout.lsv_all_vote, as the mapper creates it.
 */
public class LsvAllVoteBinding extends CircleAvatarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.nameText, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvAllVoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvAllVoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidateAll bit, after viewModel (0x1) and position (0x2).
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
      // A value of another type fails this cast with ClassCastException rather than returning
      // false.
      setViewModel((AllVoteResultModel) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AllVoteResultModel viewModel) {
    // Stored before the dirty bit is set, so the pass the bit triggers reads the new model.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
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
    // The participant who voted.
    if ((dirtyFlags & 0x5L) != 0) {
      // Reached when viewModel (0x1) or invalidateAll (0x4) is dirty; setPosition alone leaves
      // 0x2, and 0x2 & 0x5 is 0, so the name is left as it is. A null view model clears the text.
      nameText.setText(mViewModel != null ? mViewModel.getFullName() : null);
    }
  }
}
