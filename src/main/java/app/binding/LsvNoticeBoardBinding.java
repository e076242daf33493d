/*
 * Binds one notice-board row to five variables: loading, title, subtitle, sortOption and theme.
 * headingView, subtitleView and captionView are handed to the TextFieldsBinding base, and the
 * class keeps three unnamed views of its own. Each setter stores into a base field, sets one of
 * the bits 0x1 to 0x10 and requests a rebind. executeBindings then writes only the views whose own
 * bit, or the full-rebind bit 0x20, is set. Taps on the root and on the fourth view reach
 * _internalCallbackOnClick through ClickHandlers with ids 1 and 2, and that method reads
 * sortOption and theme at tap time.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import app.adapters.NoticeBoardAdapter;
import app.adapters.NoticeBoardAdapter.NoticeActionListener;
import app.model3.NoticeBoardItem;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of TextFieldsBinding for R.layout.lsv_notice_board, as the mapper creates it.
 */
public class LsvNoticeBoardBinding extends TextFieldsBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps headingView to index 1, subtitleView to index 2 and captionView to index 3; the base
    // constructor below receives them in that order.
    sViewsWithIds.put(R.id.headingView, 1);
    sViewsWithIds.put(R.id.subtitleView, 2);
    sViewsWithIds.put(R.id.captionView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final ImageView mboundView6;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvNoticeBoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 views in all: the root at index 0, the three id views at indexes 1 to 3, and the tagged
    // views at indexes 4 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LsvNoticeBoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes indexes 1 to 3 and exposes them as headingView, subtitleView and captionView;
    // captionView is not written in this class.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // 1 opens the notice (the row), 2 reacts to it (the reaction text).
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is above the bits for loading 0x1, title 0x2, subtitle 0x4, sortOption 0x8 and theme
      // 0x10, so a full rebind passes every test in executeBindings.
      mDirtyFlags = 0x20L;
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
    // An id that matches none of the five returns false without touching any field; a value of the
    // wrong type fails at its cast.
    if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.sortOption == variableId) {
      setSortOption((NoticeActionListener) variable);
    }
    else if (BR.theme == variableId) {
      setTheme((NoticeBoardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.mLoading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    // The title is stored in mTitleText and later shown in the fourth view, not in headingView.
    this.mTitleText = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitleText = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setSortOption(@Nullable NoticeActionListener sortOption) {
    this.mSortOption = sortOption;
    synchronized (this) {
      // sortOption feeds no view, so this bit causes a pass that writes nothing; the click method
      // reads the new listener on the next tap.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.sortOption);
    super.requestRebind();
  }

  @Override
  public void setTheme(@Nullable NoticeBoardItem theme) {
    this.mTheme = theme;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.theme);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // With no listener set, the click does nothing.
    NoticeActionListener listener = this.mSortOption;
    // theme is the notice passed to the listener; it may be null, and only a null listener skips
    // the call.
    NoticeBoardItem item = this.mTheme;
    if (listener != null) {
      // The root (id 1) leads to onNoticeShare, and the fourth view (id 2) or any other id leads
      // to onNoticeClick.
      if (sourceId == 1) {
        listener.onNoticeShare(item);
      } else {
        listener.onNoticeClick(item);
      }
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
    Boolean loading = this.mLoading;
    String title = this.mTitleText;
    String subtitle = this.mSubtitleText;
    // The fields are read into locals once the bits are cleared, so one pass uses a single
    // consistent snapshot.
    NoticeBoardItem theme = this.mTheme;
    // 0x30 is the notice bit 0x10 plus the full-rebind bit 0x20.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.headingView, theme != null ? theme.getNotice() : null);
      // Shows the author and the date joined by " • ", for example "A • B"; when theme is null,
      // both headingView and subtitleView are cleared.
      TextViewBindingAdapter.setText(this.subtitleView, theme != null ? theme.getAddedByName() + " • " + theme.getNoticeDate() : null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // title and subtitle each need their own bit or 0x20. For example, setSubtitle alone gives
      // 0x4, which passes 0x24 but not 0x22, so only the fifth view is rewritten.
      TextViewBindingAdapter.setText(this.mboundView4, title);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, subtitle);
    }
    // The attachment icon shows only for true; false and null hide it.
    if ((dirtyFlags & 0x21L) != 0) {
      // safeUnbox maps a null loading value to false, so there is no unboxing exception.
      this.mboundView6.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
    }
    // The listeners read the listener and the notice at click time, so they are set once.
    if ((dirtyFlags & 0x20L) != 0) {
      // The ids fixed in the constructor tie the root to callback 1 and the fourth view to
      // callback 2.
      this.mboundView0.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
    }
  }
}
