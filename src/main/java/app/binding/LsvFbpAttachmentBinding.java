/*
 * Binds one attachment row: a LinearLayout root, a TextView for the label and an ImageView. All
 * three are found by tag, since no IDs are mapped. Three variables feed the row, label, selection
 * listener and position, on dirty bits 0x1, 0x2 and 0x4, with 0x8 for invalidateAll.
 * executeBindings sets the label text only when the label changes, but rebuilds both click
 * listeners on any change so they capture the current label and position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter5.FbpAttachmentListener;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of LabelSelectionBinding for R.layout.lsv_fbp_attachment, as the mapper creates it.
 */
public class LsvFbpAttachmentBinding extends LabelSelectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no ID map, the label and the icon are located through their binding tags, which the
    // constructor then clears.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvFbpAttachmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the label at index 1 and the icon at index 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LsvFbpAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll overwrites the flags instead of OR-ing into them. For example, after
      // setLabel and then invalidateAll the flags are 0x8, not 0x9, which still passes both masks
      // below.
      mDirtyFlags = 0x8L;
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
    if (BR.label == variableId) {
      // A non-String value under BR.label throws a ClassCastException here.
      setLabel((String) variable);
    }
    else if (BR.selection == variableId) {
      setSelection((FbpAttachmentListener) variable);
    }
    else if (BR.position == variableId) {
      // A null Integer is accepted and is later read as 0, while a non-Integer value fails the
      // cast.
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setSelection(@Nullable FbpAttachmentListener selection) {
    this.mSelection = selection;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selection);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    // Position has its own bit so that a recycled row with a new index gets a fresh remove
    // callback.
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
    final String label = mLabel;
    final FbpAttachmentListener listener = mSelection;
    // safeUnbox turns a null position into 0, so the remove callback then reports position 0.
    final int position = safeUnbox(mPosition);
    // 0x9 means label (0x1) or invalidate (0x8), so changing only the listener or the position
    // leaves the text untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, label);
    }
    // 0xf accepts any bit, because each lambda captures the label, listener and position at bind
    // time. For example, setPosition(3) sets 0x4, and 0x4 & 0xf is nonzero, so the icon callback
    // is recreated to pass 3.
    if ((dirtyFlags & 0xfL) != 0) {
      // The file's name opens it; the icon removes it from the claim.
      this.mboundView1.setOnClickListener(listener == null || label == null ? null : v -> listener.onAttachmentClicked(label));
      this.mboundView2.setOnClickListener(listener == null ? null : v -> listener.onAttachmentRemoved(position));
    }

  }
}
