/*
 * Binds one floor desk colleague row: a circular avatar loaded from the MyFloorDeskModel's image
 * path, a text with its initials, and a row click that hands the item to the OnItemClickListener
 * set as model. Clicks go through one ClickHandler, created in the constructor and put on the root
 * only on a full rebind. _internalCallbackOnClick reads the model and the item when the tap
 * happens. The setters set bits (model 0x1, item 0x2) and ask for a rebind, and invalidateAll sets
 * 0x4.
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

import adapter3.LimitedAdapter;
import adapter3.LimitedAdapter.OnItemClickListener;
import app.ui.binding.ViewBindingsKt;
import callback.ClickHandler;
import de.hdodenhof.circleimageview.CircleImageView;
import employee.dashboard.MyFloorDeskModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of AvatarBinding for R.layout.lsv_my_floor_desk, as the mapper creates it.
 */
public class LsvMySolteNexBinding extends AvatarBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the avatar has an id; it takes slot 1 and goes to the superclass, while slot 2 is the
    // initials text kept here.
    sViewsWithIds.put(R.id.civThumb, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  /**
   * One handler for the life of the binding, so the root's click listener object never changes
   * between rebinds.
   */
  private final View.OnClickListener mCallback1;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvMySolteNexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the avatar at 1 and the initials text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvMySolteNexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Built with this binding as its listener and source id 1, before invalidateAll requests the
    // first rebind that puts it on the root.
    this.mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BR.model == variableId) {
      // Any other id returns false, and a value of the wrong type for either id fails the cast.
      setModel((OnItemClickListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((MyFloorDeskModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting the model changes no view. Its bit 0x1 is outside both masks in executeBindings (0x1 &
   * 0x6 and 0x1 & 0x4 are both 0), and the new listener takes effect through the read at click
   * time.
   */
  @Override
  public void setModel(@Nullable OnItemClickListener model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  /**
   * Sets bit 0x2, which lies inside 0x6, so the next rebind reloads the avatar and rewrites the
   * initials.
   */
  @Override
  public void setItem(@Nullable MyFloorDeskModel item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The listener and the colleague are read at click time; with no listener the click does
    // nothing.
    OnItemClickListener model = this.mModel;
    if (model != null) {
      // The item passed is whichever one is set at tap time, and is null if none was set.
      model.onItemClick(this.mItem);
    }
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
    // Read once, so the avatar and the initials come from the same item; with a null item both are
    // given null.
    MyFloorDeskModel item = this.mItem;
    // 0x6 is the item bit 0x2 plus the full-rebind bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingsKt.loadAvatar(this.civThumb, item != null ? item.getImagePath() : null);
      TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getInitials() : null);
    }
    // The listener is read at click time, so it is set once.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }
}
