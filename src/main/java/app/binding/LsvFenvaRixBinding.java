/*
 * Binds one FenvaRixDataModel user to a row: an avatar loaded from the user's image path, and two
 * text views showing the full name and the designation name. setUser stores the user, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the flags under the lock and writes to the views when either bit is set and a user is
 * present. setVariable routes the generic BR.user id to setUser.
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

import de.hdodenhof.circleimageview.CircleImageView;
import fenvarix.FenvaRixDataModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;
import app.ui.binding.ViewBindingsKt;

/**
 * Implementation of AvatarBinding5 for R.layout.lsv_request_recipient, as the mapper creates it.
 */
public class LsvFenvaRixBinding extends AvatarBinding5 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the avatar has an id, so it gets slot 1; the text views in slots 2 and 3 are found
    // through their layout tags instead.
    sViewsWithIds.put(R.id.avatar, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;
  // the recipient's name and designation
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvFenvaRixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has four slots: the root at 0, the avatar at 1 and the two text views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvFenvaRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag that mapBindings used to find the view leaves the view's tag free for other
    // code.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The field starts with every bit set, but this call replaces that value with the single
    // invalidateAll bit, so the first executeBindings fills every view.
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
    if (BR.user == variableId) {
      setUser((FenvaRixDataModel) variable);
    }
    else {
      // Returning false tells the caller that this layout declares no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable FenvaRixDataModel user) {
    this.user = user;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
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
    FenvaRixDataModel user = this.user;
    // Mask 0x3 covers the setUser bit (0x1) and the invalidateAll bit (0x2). When the user is
    // null, the views are not touched and keep their previous text and image.
    if ((dirtyFlags & 0x3L) != 0 && user != null) {
      ViewBindingsKt.loadAvatar(this.avatar, user.getImagePath());
      TextViewBindingAdapter.setText(this.mboundView2, user.getFullName());
      TextViewBindingAdapter.setText(this.mboundView3, user.getDesignationName());
    }
  }
}
