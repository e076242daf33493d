/*
 * Abstract data-binding base with three variables and no view fields: the selected
 * PerformCycleData, an OnCycleSelectedListener and a position. Subclasses implement the setters,
 * and the getters return the stored fields, which are null until set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter3.OnCycleSelectedListener;
import app.question.PerformCycleData;

public abstract class SelectionBinding extends ViewDataBinding {

  // variables
  protected PerformCycleData selectedItem;

  public PerformCycleData getSelectedItem() {
    return selectedItem;
  }

  protected OnCycleSelectedListener viewModel;

  public OnCycleSelectedListener getViewModel() {
    return viewModel;
  }

  /**
   * A boxed Integer, so it can be null, and unboxing a null value throws NullPointerException.
   */
  protected Integer position;

  public Integer getPosition() {
    return position;
  }

  protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OnCycleSelectedListener viewModel);

  public abstract void setSelectedItem(PerformCycleData selectedItem);

  public abstract void setPosition(Integer position);
}
