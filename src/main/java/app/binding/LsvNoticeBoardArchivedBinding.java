/*
 * Binds one notice row to five variables: checked, value, label, option and item. The row has
 * three views that are handed to the TextFieldBinding base by id, plus three unnamed views. Each
 * setter stores its value in a base field, sets one of the bits 0x1 to 0x10 and requests a rebind.
 * executeBindings then writes only the views whose own bit, or the full-rebind bit 0x20, is set.
 * Two ClickHandlers with ids 1 and 2 route taps on the root and on the fourth view into
 * _internalCallbackOnClick, which reads the listener and the notice at tap time.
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
 * Implementation of TextFieldBinding for R.layout.lsv_notice_board_archived, as the mapper creates it.
 */
public class LsvNoticeBoardArchivedBinding extends TextFieldBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps id text2 to index 1, textInfo to index 2 and text1 to index 3; these indexes fix the
    // order in which the three TextViews reach the base constructor below.
    sViewsWithIds.put(R.id.text2, 1);
    sViewsWithIds.put(R.id.textInfo, 2);
    sViewsWithIds.put(R.id.text1, 3);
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

  public LsvNoticeBoardArchivedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots in all: index 0 is the root, indexes 1 to 3 are the id views above, and indexes 4 to
    // 6 are the tagged views cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LsvNoticeBoardArchivedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views at indexes 1 to 3 go to the base, which exposes the text1 and text2 fields that
    // executeBindings writes.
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
      // 0x20 sits above the five variable bits (0x1 checked, 0x2 value, 0x4 label, 0x8 option,
      // 0x10 item), so every branch of executeBindings runs on a full rebind.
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
    // Ids are checked in a fixed order; an id outside these five returns false and leaves every
    // field as it was.
    if (BR.checked == variableId) {
      setChecked((Boolean) variable);
    }
    else if (BR.value == variableId) {
      setValue((String) variable);
    }
    else if (BR.label == variableId) {
      setLabel((String) variable);
    }
    else if (BR.option == variableId) {
      setOption((NoticeActionListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((NoticeBoardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public void setValue(@Nullable String value) {
    this.mValue = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.value);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setOption(@Nullable NoticeActionListener option) {
    this.mOption = option;
    synchronized (this) {
      // No view reads the option, so this bit leads to a rebind pass that writes nothing; the new
      // listener takes effect on the next tap.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable NoticeBoardItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // With no listener set, the click does nothing.
    NoticeActionListener listener = this.mOption;
    // The notice is handed to the listener even when it is null; only a null listener stops the
    // call.
    NoticeBoardItem item = this.mItem;
    if (listener != null) {
      // Id 1 comes from the root row and calls onNoticeShare; any other id, here 2 from the fourth
      // view, calls onNoticeClick.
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
    Boolean checked = this.mChecked;
    String value = this.mValue;
    String label = this.mLabel;
    // Each field is read once into a local after the bits are taken, so every view in this pass
    // sees the same values.
    NoticeBoardItem item = this.mItem;
    // 0x30 is the notice bit 0x10 plus the full-rebind bit 0x20.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.text1, item != null ? item.getNotice() : null);
      // The second line joins the author name and the date with " • ". For example, name "A" and
      // date "B" give "A • B". A null item clears both lines.
      TextViewBindingAdapter.setText(this.text2, item != null ? item.getAddedByName() + " • " + item.getNoticeDate() : null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // value goes to the fourth view and label to the fifth, each only when its own bit or 0x20
      // is set. For example, after setValue alone, 0x2 & 0x22 is nonzero but 0x2 & 0x24 is zero,
      // so only the fourth view changes.
      TextViewBindingAdapter.setText(this.mboundView4, value);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView5, label);
    }
    // The attachment icon shows only for true; false and null hide it.
    if ((dirtyFlags & 0x21L) != 0) {
      // safeUnbox turns a null Boolean into false, so the unboxing never throws.
      this.mboundView6.setVisibility(safeUnbox(checked) ? View.VISIBLE : View.GONE);
    }
    // The listeners read the listener and the notice at click time, so they are set once.
    if ((dirtyFlags & 0x20L) != 0) {
      // The root gets the callback with id 1 and the fourth view gets the one with id 2, which is
      // what decides the branch taken in _internalCallbackOnClick.
      this.mboundView0.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
    }
  }
}
