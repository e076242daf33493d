package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter2.OnRequestItemListener;
import app.submission.FbpSubmissionDetails;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_fbp_request_component_details: the views it binds and its variables.
 */
public abstract class BaseCheckableBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected FbpSubmissionDetails itemState;

  @Bindable
  protected OnRequestItemListener itemOptions;

  protected BaseCheckableBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CheckBox checkBox,
      TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItemState(@Nullable FbpSubmissionDetails itemState);

  @Nullable
  public FbpSubmissionDetails getItemState() {
    return itemState;
  }

  public abstract void setItemOptions(@Nullable OnRequestItemListener itemOptions);

  @Nullable
  public OnRequestItemListener getItemOptions() {
    return itemOptions;
  }

  @NonNull
  public static BaseCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseCheckableBinding>inflateInternal(inflater, R.layout.lsv_fbp_request_component_details, root, attachToRoot, component);
  }

  @NonNull
  public static BaseCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseCheckableBinding>inflateInternal(inflater, R.layout.lsv_fbp_request_component_details, null, false, component);
  }

  public static BaseCheckableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCheckableBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseCheckableBinding) bind(component, view, R.layout.lsv_fbp_request_component_details);
  }
}
