/*
 * Binds a footer row to a single variable, the listener; the root, an icon and two TextViews are
 * handed to the FooterBinding base. setListener stores the listener and sets bit 0x1, but
 * executeBindings acts only on the full-rebind bit 0x2, which attaches one ClickHandler to the
 * root. A tap then calls onFooterClick on whatever listener is set at that moment, and does
 * nothing while it is null.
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

import app.adapters.NoticeBoardAdapter.NoticeActionListener;
import callback.ClickHandler;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_notice_board_load_old: a row with an icon, a title and a message.
 * A tap on the row goes to listener.onFooterClick(). Screens that include it as a panel reach
 * its views under their own names.
 */
public class LsvNoticeBoardLoadOldBinding extends FooterBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids take indexes 1 to 3 and the root takes index 0, so mapBindings below collects 4
    // views.
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.subtitleText, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read into a local once, so the null check and the call use the same listener even if
    // setListener runs in between.
    NoticeActionListener listener = mListener;
    if (listener != null) {
      listener.onFooterClick();
    }
  }

  public LsvNoticeBoardLoadOldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LsvNoticeBoardLoadOldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root goes to the base and is also kept in mboundView0, so both refer to the same
    // LinearLayout.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll, whose rebind attaches this callback to the root.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the bit just above the listener bit 0x1.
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
    if (BR.listener == variableId) {
      setListener((NoticeActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable NoticeActionListener listener) {
    this.mListener = listener;
    synchronized (this) {
      // A new listener rewrites no view; the click method reads mListener at tap time, so the pass
      // this triggers only clears the bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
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
    // Only a full rebind attaches the click listener; after the constructor's invalidateAll this
    // happens once unless invalidateAll is called again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }
}
