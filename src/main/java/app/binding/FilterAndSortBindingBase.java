/*
 * Holds typed references to the filter-and-sort screen's views and the FilterAndSortActivity that
 * its binding expressions use. Callers obtain instances through the static inflate and bind
 * methods, which pass R.layout.activity_filter_and_sort to ViewDataBinding and cast the binding it
 * returns. The concrete subclass supplies setActivity. The constructor stores the views it
 * receives and then fills six alias fields from the same parameters, so there are fewer distinct
 * views than fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.hris.requestcenter.payroll.view.FilterAndSortActivity;

/**
 * Binding for R.layout.activity_filter_and_sort: the employee, department and location rows
 * with their chips, and the date range. The implementation calls the rows top, middle and
 * bottom and the dates first and second options; those names are the same views.
 */
public abstract class FilterAndSortBindingBase extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlexboxLayout flexyLayoutDepartment;

  @NonNull
  public final FlexboxLayout flexyLayoutLocation;

  @NonNull
  public final FlexboxLayout flexyLayouytEmpData;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final ImageView ivEmployee;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivToDate;

  @NonNull
  public final LinearLayout firstOptionsLayout;

  @NonNull
  public final RelativeLayout layoutDepartment;

  @NonNull
  public final RelativeLayout layoutEmployee;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ScrollView containerFilter;

  @NonNull
  public final RelativeLayout middleRow;

  @NonNull
  public final RelativeLayout topRow;

  @NonNull
  public final RelativeLayout bottomRow;

  @NonNull
  public final TextView firstOptionsLabel;

  @NonNull
  public final TextView secondOptionsLabel;

  /**
   * Written by the subclass's setActivity and returned unchanged by getActivity; it has no
   * initializer, so it reads null until an activity is stored.
   */
  @Bindable
  protected FilterAndSortActivity mActivity;

  /**
   * Takes the views in the order the subclass passes them and forwards the component, root and
   * local field count to ViewDataBinding before any field is set.
   */
  protected FilterAndSortBindingBase(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ScrollView scrollView,
      FlexboxLayout flexyLayoutDepartment,
      FlexboxLayout flexyLayoutLocation,
      FlexboxLayout flexyLayouytEmpData,
      ImageView ivDepartment,
      ImageView ivEmployee,
      ImageView ivLocation,
      ImageView ivToDate,
      LinearLayout firstOptionsLayout,
      RelativeLayout layoutDepartment,
      RelativeLayout layoutEmployee,
      RelativeLayout layoutLocation,
      TextView tvDepartment,
      TextView tvEmployee,
      TextView tvFromDate,
      TextView tvLocation,
      TextView tvTitle,
      TextView tvToDate,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.flexyLayoutDepartment = flexyLayoutDepartment;
    this.flexyLayoutLocation = flexyLayoutLocation;
    this.flexyLayouytEmpData = flexyLayouytEmpData;
    this.ivDepartment = ivDepartment;
    this.ivEmployee = ivEmployee;
    this.ivLocation = ivLocation;
    this.ivToDate = ivToDate;
    this.firstOptionsLayout = firstOptionsLayout;
    this.layoutDepartment = layoutDepartment;
    this.layoutEmployee = layoutEmployee;
    this.layoutLocation = layoutLocation;
    this.tvDepartment = tvDepartment;
    this.tvEmployee = tvEmployee;
    this.tvFromDate = tvFromDate;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
    this.tvType = tvType;
    // Each alias is assigned a parameter already stored above, so a visibility or text change made
    // through containerFilter, topRow, middleRow, bottomRow or either options label also shows
    // under the other name.
    this.containerFilter = scrollView;
    this.middleRow = layoutDepartment;
    this.topRow = layoutEmployee;
    this.bottomRow = layoutLocation;
    this.firstOptionsLabel = tvFromDate;
    this.secondOptionsLabel = tvToDate;
  }

  /**
   * Declared abstract so the base type can expose the variable while the concrete binding stores
   * it; the parameter is nullable, so null is an accepted value.
   */
  public abstract void setActivity(@Nullable FilterAndSortActivity activity);

  @Nullable
  public FilterAndSortActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with DataBindingUtil's default component, so bindings made this way pick up whatever
   * component the app registered globally.
   */
  @NonNull
  public static FilterAndSortBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterAndSortBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs and returns the
    // binding created for it, typed here as this class.
    return ViewDataBinding.<FilterAndSortBindingBase>inflateInternal(inflater, R.layout.activity_filter_and_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FilterAndSortBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterAndSortBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FilterAndSortBindingBase>inflateInternal(inflater, R.layout.activity_filter_and_sort, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static FilterAndSortBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterAndSortBindingBase bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout and view, and the result is cast
    // to this type.
    return (FilterAndSortBindingBase) bind(component, view, R.layout.activity_filter_and_sort);
  }
}
