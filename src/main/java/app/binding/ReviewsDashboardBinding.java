/*
 * Exposes four TextViews of the employee reviews dashboard and an EmployeeReviewsDashboardActivity
 * variable that a concrete subclass binds. getActivity reads the protected field that setActivity
 * writes, and it stays null until that call. Every inflate and bind overload resolves to
 * activity_employee_reviews_dashboard; those without a component argument pass DataBindingUtil's
 * default component, and the deprecated ones let a caller pass its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.reviews.view.EmployeeReviewsDashboardActivity;

/**
 * Binding for R.layout.activity_employee_reviews_dashboard: the views it binds and its variables.
 */
public abstract class ReviewsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView underReviewText;

  @NonNull
  public final TextView selfReviewText;

  @NonNull
  public final TextView preferencesText;

  @NonNull
  public final TextView overviewText;

  /**
   * Written through setActivity and read through getActivity.
   */
  @Bindable
  protected EmployeeReviewsDashboardActivity mActivity;

  protected ReviewsDashboardBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView underReviewText,
      TextView selfReviewText,
      TextView preferencesText,
      TextView overviewText) {
    // Stores the four views after the base constructor has recorded the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.underReviewText = underReviewText;
    this.selfReviewText = selfReviewText;
    this.preferencesText = preferencesText;
    this.overviewText = overviewText;
  }

  public abstract void setActivity(@Nullable EmployeeReviewsDashboardActivity activity);

  @Nullable
  public EmployeeReviewsDashboardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ReviewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsDashboardBinding>inflateInternal(inflater, R.layout.activity_employee_reviews_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached.
    return ViewDataBinding.<ReviewsDashboardBinding>inflateInternal(inflater, R.layout.activity_employee_reviews_dashboard, null, false, component);
  }

  public static ReviewsDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_employee_reviews_dashboard.
    return (ReviewsDashboardBinding) bind(component, view, R.layout.activity_employee_reviews_dashboard);
  }
}
