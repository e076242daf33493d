/*
 * Abstract data binding that exposes a TextInputLayout and a TextInputEditText as final fields and
 * holds two variables: a TaxGroupAdapter.TaxGroupListener and a TaxGroupHead. The setters are
 * abstract, so a subclass must store the values that the getters read.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter5.TaxGroupAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import payroll2.TaxGroupHead;

public abstract class TextInputBinding extends ViewDataBinding {
  protected TaxGroupAdapter.TaxGroupListener listener;

  public TaxGroupAdapter.TaxGroupListener getListener() {
    return listener;
  }

  /**
   * Backs the viewModel variable despite the different name: getViewModel reads this field, so a
   * subclass's setViewModel is what must fill it.
   */
  protected TaxGroupHead viewModelItem;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public abstract void setListener(@Nullable TaxGroupAdapter.TaxGroupListener listener);

  public abstract void setViewModel(@Nullable TaxGroupHead viewModel);
  @Nullable
  public TaxGroupHead getViewModel() {
    return viewModelItem;
  }
}
