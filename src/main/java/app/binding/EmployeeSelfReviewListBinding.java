/*
 * Declares the views and the two bindable values of the self-review list screen and leaves both
 * setters to the subclass the library creates. cycleName and listener are second names for
 * statusText and activity. Their setters forward to setStatusText and setActivity, and their
 * getters read the same two fields, so a value set under either name is seen under both. The
 * static inflate and bind overloads fill in the default component and pass the
 * activity_employee_self_review_list id to the library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.reviews.view.EmployeeSelfReviewListActivity;

/**
 * Binding for R.layout.activity_employee_self_review_list: the review cycle heading, the
 * reviews and the empty-state panel. Its screen sets the heading as cycleName and the
 * activity as listener.
 */
public abstract class EmployeeSelfReviewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivKebabMenu;

  @NonNull
  public final ImageButton ivPlus;

  @NonNull
  public final EmptyStateBinding2 emptyState;

  @NonNull
  public final LinearLayout linearLayoutSelfReviewListContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Read back by both getStatusText and getCycleName.
   */
  @Bindable
  protected String mStatusText;

  /**
   * Read back by both getActivity and getListener.
   */
  @Bindable
  protected EmployeeSelfReviewListActivity mActivity;

  protected EmployeeSelfReviewListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageButton ivKebabMenu,
      ImageButton ivPlus,
      EmptyStateBinding2 emptyState,
      LinearLayout linearLayoutSelfReviewListContainer,
      RecyclerView recyclerView,
      TextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKebabMenu = ivKebabMenu;
    this.ivPlus = ivPlus;
    this.emptyState = emptyState;
    this.linearLayoutSelfReviewListContainer = linearLayoutSelfReviewListContainer;
    this.recyclerView = recyclerView;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Abstract, so the subclass decides what a change marks for rebinding; setCycleName reaches the
   * same code.
   */
  public abstract void setStatusText(@Nullable String statusText);

  @Nullable
  public String getStatusText() {
    return mStatusText;
  }

  public abstract void setActivity(@Nullable EmployeeSelfReviewListActivity activity);

  @Nullable
  public EmployeeSelfReviewListActivity getActivity() {
    return mActivity;
  }

  public void setCycleName(@Nullable String cycleName) {
    // Going through the abstract setter instead of writing the field lets the subclass's change
    // handling run for this name too.
    setStatusText(cycleName);
  }

  @Nullable
  public String getCycleName() {
    return mStatusText;
  }

  public void setListener(@Nullable EmployeeSelfReviewListActivity listener) {
    // Forwards the same way as setCycleName, so setListener and setActivity have one effect.
    setActivity(listener);
  }

  @Nullable
  public EmployeeSelfReviewListActivity getListener() {
    return mActivity;
  }

  @NonNull
  public static EmployeeSelfReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmployeeSelfReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the screen is returned unattached, and root only supplies layout
    // params.
    return ViewDataBinding.<EmployeeSelfReviewListBinding>inflateInternal(inflater, R.layout.activity_employee_self_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmployeeSelfReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmployeeSelfReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmployeeSelfReviewListBinding>inflateInternal(inflater, R.layout.activity_employee_self_review_list, null, false, component);
  }

  public static EmployeeSelfReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmployeeSelfReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree that is already inflated instead of inflating a new one.
    return (EmployeeSelfReviewListBinding) bind(component, view, R.layout.activity_employee_self_review_list);
  }
}
