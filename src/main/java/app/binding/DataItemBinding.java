package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hrms.adapter.CityListAdapter;

/**
 * Base whose variables are a CityListAdapter and the screen that listens to its clicks. The setters
 * accept null.
 */
public abstract class DataItemBinding extends ViewDataBinding {
  @Bindable
  protected CityListAdapter data;

  public CityListAdapter getData() {
    return data;
  }

  @Bindable
  protected CityListAdapter.CityClickListener listener;

  public CityListAdapter.CityClickListener getListener() {
    return listener;
  }

  protected DataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CityListAdapter data);

  public abstract void setListener(@Nullable CityListAdapter.CityClickListener listener);
}
