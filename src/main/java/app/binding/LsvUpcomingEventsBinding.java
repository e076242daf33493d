/*
 * Declares the binding type for one upcoming event row: three public TextViews for symbol, name
 * and description, plus a bindable UpcomingEventModel. Subclasses receive the views from the
 * mapped array and implement setItem to store the model and schedule a rebind. The static inflate
 * and bind methods return whatever binding the data binding framework creates for
 * lsv_upcoming_events. The deprecated overloads take an explicit component, and the others pass
 * the default one.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import employee.dashboard.UpcomingEventModel;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_upcoming_events: one upcoming event (symbol, person, description).
 */
public abstract class LsvUpcomingEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected UpcomingEventModel mItem;

  protected LsvUpcomingEventsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView symbolText,
      TextView nameText,
      TextView descriptionText) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolText = symbolText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(@Nullable UpcomingEventModel item);

  @Nullable
  public UpcomingEventModel getItem() {
    return mItem;
  }

  @NonNull
  public static LsvUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads delegate with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LsvUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LsvUpcomingEventsBinding>inflateInternal(inflater, R.layout.lsv_upcoming_events, root, attachToRoot, component);
  }

  @NonNull
  public static LsvUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LsvUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<LsvUpcomingEventsBinding>inflateInternal(inflater, R.layout.lsv_upcoming_events, null, false, component);
  }

  public static LsvUpcomingEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LsvUpcomingEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's result, which holds only for a view inflated from lsv_upcoming_events.
    return (LsvUpcomingEventsBinding) bind(component, view, R.layout.lsv_upcoming_events);
  }
}
