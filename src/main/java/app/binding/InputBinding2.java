/*
 * Abstract data-binding holder for a Material text input, exposing the inner TextInputEditText,
 * its TextInputLayout and three bindable variables: a hint string, a TaxItemListener and a
 * TaxGroupHead. The getters read the current values, each starting as null. The setters are
 * abstract and take null, so subclasses decide how the values reach the two views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter5.TaxItemAdapter;
import payroll2.TaxGroupHead;

public abstract class InputBinding2 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  protected String hint;

  public String getHint() {
    return hint;
  }

  @Bindable
  protected TaxItemAdapter.TaxItemListener status;

  public TaxItemAdapter.TaxItemListener getStatus() {
    return status;
  }

  @Bindable
  protected TaxGroupHead fieldModel;

  public TaxGroupHead getFieldModel() {
    return fieldModel;
  }

  protected InputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public abstract void setHint(@Nullable String hint);

  public abstract void setStatus(@Nullable TaxItemAdapter.TaxItemListener status);

  public abstract void setFieldModel(@Nullable TaxGroupHead fieldModel);
}
