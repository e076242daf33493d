/*
 * Binds a floor/desk row: a MyFloorDeskModel supplies a full name and a time value for two text
 * views, and an OnItemClickListener makes the root row report clicks. The two variables,
 * artistItem and albumItem, are set directly or by id through setVariable; each setter stores the
 * value, sets its bit and schedules a rebind. executeBindings rebuilds the click listener and both
 * texts whenever any bit is set. The avatar, the only id-mapped view, goes to AvatarDetailBinding
 * and is not written here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter3.FilterableAdapter;
import adapter3.FilterableAdapter.OnItemClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import employee.dashboard.MyFloorDeskModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of AvatarDetailBinding for R.layout.lsv_my_desk_floor, as the mapper creates it.
 */
public class LsvBrireRiaFloorBinding extends AvatarDetailBinding {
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
  @NonNull
  private final TextView mboundView3;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvBrireRiaFloorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the avatar at slot 1, and two text views found by their binding tags
    // at slots 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvBrireRiaFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidateAll bit, after artistItem 0x1 and albumItem 0x2.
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
    if (BR.artistItem == variableId) {
      // The cast fails with ClassCastException for any other type.
      setArtistItem((MyFloorDeskModel) variable);
    }
    else if (BR.albumItem == variableId) {
      setAlbumItem((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArtistItem(@Nullable MyFloorDeskModel artistItem) {
    this.artistItem = artistItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.artistItem);
    super.requestRebind();
  }

  @Override
  public void setAlbumItem(@Nullable OnItemClickListener albumItem) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both fields are copied to final locals; the lambda below captures these copies, so a click
    // reports the item bound in this pass.
    final OnItemClickListener albumItem = this.albumItem;
    final MyFloorDeskModel artistItem = this.artistItem;
    // 0x7 covers every bit, so a change to either variable redoes all three bindings; e.g.
    // setAlbumItem alone sets 0x2, and the texts are rewritten along with the listener.
    if ((dirtyFlags & 0x7L) != 0) {
      // With no listener the root's click listener is cleared; with a listener but a null item, a
      // click passes null to onItemClick.
      this.mboundView0.setOnClickListener(albumItem == null ? null : v -> albumItem.onItemClick(artistItem));
      // A null item clears both texts.
      TextViewBindingAdapter.setText(this.mboundView2, artistItem != null ? artistItem.getFullName() : null);
      TextViewBindingAdapter.setText(this.mboundView3, artistItem != null ? artistItem.getTimeValue() : null);
    }
  }
}
