/*
 * Abstract data binding for activity_assets_request_list that exposes a RelativeLayout container,
 * a RecyclerView and a nested TextOnlyBinding for the empty state. The empty-state views are
 * reached through emptyState rather than as direct fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public abstract class RelativeRecyclerBinding extends ViewDataBinding {
  public final RelativeLayout container;

  /**
   * A nested binding, not a view, so its own fields hold the empty-state views.
   */
  public final TextOnlyBinding emptyState;

  public final RecyclerView recyclerView;

  protected RelativeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextOnlyBinding emptyState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  public static RelativeRecyclerBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelativeRecyclerBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<RelativeRecyclerBinding>inflateInternal(inflater, R.layout.activity_assets_request_list, null, false, component);
  }
}
