/*
 * Data binding for a layout with no variables. It maps the root LinearLayout and one RecyclerView
 * into fields, and its inflate and bind factories go through DataBindingUtil with the default
 * component. The dirty mask tracks only invalidateAll, and executeBindings has no view updates to
 * apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.activity_archived_notice_list: the list of archived notices.
 */
public class ActivityArchivedNoticeListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // noticeList has an id but no binding expression, so it is found by id and given slot 1; slot
    // 0 is the root.
    sViewsWithIds.put(R.id.noticeList, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final RecyclerView noticeList;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  public ActivityArchivedNoticeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of mapped views: the root and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityArchivedNoticeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, since the layout declares no variables.
    super(bindingComponent, root, 0);
    this.noticeList = (RecyclerView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables, bit 0x1 is the whole mask and stands for invalidateAll.
      mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ActivityArchivedNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityArchivedNoticeListBinding>inflateInternal(inflater, R.layout.activity_archived_notice_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchivedNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchivedNoticeListBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return (ActivityArchivedNoticeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_archived_notice_list);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The mask is only cleared here; there are no expressions to evaluate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
}
