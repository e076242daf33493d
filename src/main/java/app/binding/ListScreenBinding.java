package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;

/**
 * The base class of the Binding class of the corresponding layout. And this
 * is an Abstract class, so it shouldn't be instantiated directly.
 * @see ListScreenBinding#inflate(LayoutInflater)
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; list is stored without a null check.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Inflates the activity_request_recipient layout with the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @return The data binding for the abstract class
   */
  public static ListScreenBinding inflate(LayoutInflater inflater) {
    // Uses whatever component is currently set as the DataBindingUtil default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the activity_request_recipient layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the views.
   * @param component The DataBindingComponent to get the BindingAdapters.
   * @return The data binding for the abstract class
   */
  @Deprecated
  public static ListScreenBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach, so the root's layout_ attributes are dropped. The cast holds only
    // if activity_request_recipient is a data binding layout whose binding class extends this one.
    return (ListScreenBinding) inflateInternal(inflater, R.layout.activity_request_recipient, null, false, component);
  }
}
