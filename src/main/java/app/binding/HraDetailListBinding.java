/*
 * Abstract base for a data binding layout that exposes a root LinearLayout and a RecyclerView,
 * along with two variables: an HraDetailsAdapter model and the hosting activity. Subclasses
 * implement the setters, and the getters return mModel and mActivity as they stand.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.hrms.adapter.HraDetailsAdapter;
import io.hrms.ixnodor.payroll.view.hradetails.view.HRADetailListActivity;

public abstract class HraDetailListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView detailList;

  /**
   * getModel returns this field, and it stays null until it is assigned.
   */
  protected HraDetailsAdapter mModel;

  protected HRADetailListActivity mActivity;

  protected HraDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView detailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.detailList = detailList;
  }

  public abstract void setModel(@Nullable HraDetailsAdapter model);
  @Nullable
  public HraDetailsAdapter getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable HRADetailListActivity activity);
  @Nullable
  public HRADetailListActivity getActivity() {
    return mActivity;
  }
}
