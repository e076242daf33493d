package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hrms.adapter.CityListAdapter;

/**
 * Base whose only variable is a CityListAdapter. setData accepts null.
 */
public abstract class DataItemBinding extends ViewDataBinding {
  @Bindable
  protected CityListAdapter data;

  public CityListAdapter getData() {
    return data;
  }

  protected DataItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CityListAdapter data);
}
