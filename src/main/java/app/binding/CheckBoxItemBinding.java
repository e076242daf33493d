/*
 * Data-binding holder for a row with one checkbox. It keeps a direct reference to the checkbox
 * view and two bindable variables: a DeclarationDetails model and an OnDetailsClickListener. The
 * setters are abstract, so an implementing subclass decides how each new value is stored and
 * applied. The getters only return the protected fields.
 */
package app.binding;

import android.view.View;

import adapter2.DetailsAdapter.OnDetailsClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.submission.DeclarationDetails;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @Bindable
  protected DeclarationDetails viewModel;

  public DeclarationDetails getViewModel() {
    return viewModel;
  }

  @Bindable
  protected OnDetailsClickListener item;

  public OnDetailsClickListener getItem() {
    return item;
  }

  protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setViewModel(@Nullable DeclarationDetails viewModel);

  public abstract void setItem(@Nullable OnDetailsClickListener item);
}
