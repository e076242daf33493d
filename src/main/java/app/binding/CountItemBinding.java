/*
 * Data-binding holder with no view fields, only two bindable variables: an ActualNorriRixModel and
 * a boxed Integer count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.norririx.ActualNorriRixModel;

public abstract class CountItemBinding extends ViewDataBinding {
  @Bindable
  protected ActualNorriRixModel viewModel;

  public ActualNorriRixModel getViewModel() {
    return viewModel;
  }

  /**
   * The count is a boxed Integer, so it stays null until setCount stores a value, and callers
   * unboxing getCount must handle that.
   */
  @Bindable
  protected Integer count;

  public Integer getCount() {
    return count;
  }

  protected CountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setViewModel(@Nullable ActualNorriRixModel viewModel);
}
