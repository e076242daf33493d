/*
 * Binds one employee row of an under-review list: the text view shows the model's full name, and a
 * tap on the row passes the model to the selection listener. The model arrives through setSongItem
 * (bit 0x1) and the listener through setAlbumItem (bit 0x2), either directly or through
 * setVariable; invalidateAll sets 0x4. Each setter stores its value in a superclass field, marks
 * its bit and schedules a rebind. executeBindings then applies only what the set bits affect. The
 * avatar, found by id, is handed to the superclass and is not written here.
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

import app.adapter3.EmpUnderReviewAdapter;
import app.adapter3.EmpUnderReviewAdapter.OnEmployeeSelectedListener;
import app.question.EmpUnderReviewListResultModel;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of AvatarHeaderBinding for R.layout.lsv_emp_under_review_list, as the mapper creates it.
 */
public class LsvEmpUnderReviewListBinding extends AvatarHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvEmpUnderReviewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the avatar at 1 by id, and the name text at 2, found without an
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvEmpUnderReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidation bit, and it falls inside both masks used by executeBindings.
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
    // Unknown ids return false; a value of the wrong class for a known id fails the cast.
    if (BR.songItem == variableId) {
      setSongItem((EmpUnderReviewListResultModel) variable);
    }
    else if (BR.albumItem == variableId) {
      setAlbumItem((OnEmployeeSelectedListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSongItem(@Nullable EmpUnderReviewListResultModel songItem) {
    this.songItem = songItem;
    synchronized (this) {
      // Raised under the lock, like every access to mDirtyFlags, so it cannot be lost to the clear
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.songItem);
    super.requestRebind();
  }

  @Override
  public void setAlbumItem(@Nullable OnEmployeeSelectedListener albumItem) {
    this.albumItem = albumItem;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.albumItem);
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
      // The flags are snapshotted and zeroed under the lock; the views are then updated from the
      // snapshot outside it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final EmpUnderReviewListResultModel item = this.songItem;
    final OnEmployeeSelectedListener listener = this.albumItem;
    // 0x5 means model or invalidation. If the model is null, setText is skipped and the text keeps
    // its previous value.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
      this.mboundView2.setText(item.getFullName());
    }
    // Example: setAlbumItem alone gives flags 0x2, which misses 0x5 but hits 0x7, so only the
    // click listener is replaced. The new listener is null unless both item and listener are set.
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView0.setOnClickListener(item == null || listener == null ? null : v -> listener.onEmployeeSelected(item));
    }
  }
}
