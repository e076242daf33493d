/*
 * Binds one employee review row over ProgressItemBinding's avatar, icon, progress bar, progress
 * area and three text views. Three variables feed it: selected on bit 0x1, viewModel as an
 * OnSelfReviewActionListener on 0x2, and item as EmployeeReviewData on 0x4, with 0x8 for
 * invalidateAll. executeBindings writes the form title, full name and status from the item. It
 * then sets two click listeners that call the listener with that item. The avatar, icon and
 * progress bar are passed to the base class but are not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter3.OnSelfReviewActionListener;
import app.question.EmployeeReviewData;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of ProgressItemBinding for R.layout.lsv_self_review, as the mapper creates it.
 */
public class LsvSelfReviewBinding extends ProgressItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven ids map to slots 1 to 7 in the order the constructor casts them. With the root in slot
    // 0, the array has 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.imageIcon, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.layoutProgress, 4);
    sViewsWithIds.put(R.id.textTitle, 5);
    sViewsWithIds.put(R.id.textSubtitle, 6);
    sViewsWithIds.put(R.id.textValue, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public LsvSelfReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LsvSelfReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1],
        (ImageView) bindings[2],
        (RoundCornerProgressBar) bindings[3],
        (RelativeLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the bit after the three variable bits, so it marks a full pass without naming any
      // variable.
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
    // Each id routes to its typed setter. An unknown id returns false, and a value of the wrong
    // type under a known id fails its cast.
    if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((OnSelfReviewActionListener) variable);
    }
    else if (BR.item == variableId) {
      setItem((EmployeeReviewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    // Each setter stores its value, ORs in its own bit and requests a rebind. Several setter calls
    // made before the pass runs are handled together by it.
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable OnSelfReviewActionListener viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable EmployeeReviewData item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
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
    final EmployeeReviewData item = this.item;
    final OnSelfReviewActionListener listener = this.viewModel;
    // safeUnbox turns a null selected into false, so the value captured below is always a
    // primitive.
    final boolean selected = ViewDataBinding.safeUnbox(this.selected);
    // Mask 0xc is the item bit plus the invalidate bit. A change to selected or to the listener
    // alone does not rewrite the text.
    if ((dirtyFlags & 0xcL) != 0 && item != null) {
      // The form, whom it is about, and its status.
      this.textTitle.setText(item.getFormTitle());
      this.textSubtitle.setText(item.getFullName());
      this.textValue.setText(item.getFormStatus());
    }
    // Mask 0xf is every bit, because the click lambdas capture item, selected and listener and
    // must be rebuilt when any of them changes. For example, setSelected(true) on a bound row
    // gives flags 0x1: the text is skipped, but the row's listener is replaced with one that
    // passes true.
    if ((dirtyFlags & 0xfL) != 0) {
      // The row opens the form (or its responses in result mode); the participants' avatars open the participants.
      this.mboundView0.setOnClickListener(item == null || listener == null ? null : v -> listener.onAnswerChanged(item, selected));
      this.layoutProgress.setOnClickListener(item == null || listener == null ? null : v -> listener.onReviewClicked(item));
    }
  }
}
