/*
 * Abstract data-binding base with no view fields, only an EmployeeListModel item. A subclass
 * implements setItem, and getItem returns the stored value, which is null until assigned.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.employee.EmployeeListModel;

public abstract class ItemHolderBinding extends ViewDataBinding {

  // variables
  protected EmployeeListModel item;

  public EmployeeListModel getItem() {
    return item;
  }

  protected ItemHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(EmployeeListModel item);

}
