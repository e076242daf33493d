/*
 * Binds the shared empty-state panel, handed in once by the subclass the library creates: a
 * container, an icon, a title, a message, an action button and a content area. The constructor
 * copies each of the first four views into every field that names it, so any of those fields
 * reaches the same object. Only emptyStateAction and contentView have a single name. The static
 * inflate and bind methods fill in the default component and pass the layout_empty_state id to the
 * library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.layout_empty_state, the empty and no-data panel. The screens that include it
 * call the panel, its icon, title and message by several names; each name below is the same view.
 */
public abstract class EmptyStateBinding2 extends ViewDataBinding {
  /**
   * The nine fields from here to noDataView all hold the container passed to the constructor, so
   * hiding emptyView also hides container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout emptyStateRoot;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout noDataView;

  /**
   * The six fields from image to emptyStateIcon share one ImageView, so a drawable set through any
   * of them changes the one icon.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView emptyStateIcon;

  /**
   * The six fields from title to emptyText share one TextView; text set on emptyStateText shows as
   * the title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView emptyText;

  /**
   * The six fields from message to emptyStateMessage share one TextView, so the last text set
   * through any of them is what shows.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final MaterialButton emptyStateAction;

  @NonNull
  public final LinearLayout contentView;

  protected EmptyStateBinding2(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout container,
      ImageView image,
      TextView title,
      TextView message,
      MaterialButton emptyStateAction,
      LinearLayout contentView) {
    // All the fields are final and set only here, so the aliases always point to the same views
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyStateLayout = container;
    this.emptyLayout = container;
    this.emptyContainer = container;
    this.emptyStateRoot = container;
    this.emptyStateView = container;
    this.emptyState = container;
    this.emptyView = container;
    this.noDataView = container;
    this.image = image;
    this.imageView = image;
    this.emptyStateImage = image;
    this.emptyImage = image;
    this.emptyIcon = image;
    this.emptyStateIcon = image;
    this.title = title;
    this.titleView = title;
    this.emptyTitle = title;
    this.emptyStateTitle = title;
    this.emptyStateText = title;
    this.emptyText = title;
    this.message = message;
    this.description = message;
    this.subtitleView = message;
    this.emptyMessage = message;
    this.emptySubtitle = message;
    this.emptyStateMessage = message;
    this.emptyStateAction = emptyStateAction;
    this.contentView = contentView;
  }

  @NonNull
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_empty_state and returns the binding the library creates for it, added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<EmptyStateBinding2>inflateInternal(inflater, R.layout.layout_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyStateBinding2>inflateInternal(inflater, R.layout.layout_empty_state, null, false, component);
  }

  public static EmptyStateBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Screens that include the panel use this path: EmployeeExitRequestListBinding binds the
    // panel's root view it found instead of inflating a new one.
    return (EmptyStateBinding2) bind(component, view, R.layout.layout_empty_state);
  }
}
