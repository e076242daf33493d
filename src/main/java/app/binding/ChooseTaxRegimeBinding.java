/*
 * Abstract data binding for activity_choose_tax_regime that exposes eight views as final fields
 * and holds seven layout variables: the regime flag and name, the activity, the submitting and
 * editable flags, a TaxRegimeItem and an IncomeTaxSlab. Every setter is abstract, so storing
 * values is left to a concrete subclass, while the getters here only read the protected fields.
 * inflate builds the binding with the default component, with no parent and without attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.hrms.ixnodor.payroll.view.ChooseTaxRegimeActivity;
import payroll2.IncomeTaxSlab;
import model.TaxRegimeItem;
import io.hrms.ixnodor.R;

public abstract class ChooseTaxRegimeBinding extends ViewDataBinding {
  public final Button saveButton;

  public final ScrollView scrollView;

  public final LinearLayout oldRegimeLayout;

  public final LinearLayout newRegimeLayout;

  public final RadioButton oldRegimeRadio;

  public final RadioButton newRegimeRadio;

  public final RadioGroup regimeGroup;

  public final TextInputEditText declarationInput;

  /**
   * Boxed Boolean, so null is distinct from false until a value is set; callers that unbox
   * getNewRegime must check for null first. The same holds for isSubmitting and isEditable.
   */
  protected Boolean isNewRegime;

  protected String regimeName;

  public String getRegimeName() {
    return regimeName;
  }

  protected ChooseTaxRegimeActivity activity;

  public ChooseTaxRegimeActivity getActivity() {
    return activity;
  }

  protected Boolean isSubmitting;

  protected Boolean isEditable;

  protected TaxRegimeItem regimeItem;

  /**
   * Written through setTaxDataItem and read through getTaxDataItem, whose names differ from this
   * field's name.
   */
  protected IncomeTaxSlab taxData;

  protected ChooseTaxRegimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, ScrollView scrollView, LinearLayout oldRegimeLayout,
      LinearLayout newRegimeLayout, RadioButton oldRegimeRadio, RadioButton newRegimeRadio,
      RadioGroup regimeGroup, TextInputEditText declarationInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.oldRegimeLayout = oldRegimeLayout;
    this.newRegimeLayout = newRegimeLayout;
    this.oldRegimeRadio = oldRegimeRadio;
    this.newRegimeRadio = newRegimeRadio;
    this.regimeGroup = regimeGroup;
    this.declarationInput = declarationInput;
  }

  public abstract void setNewRegime(@Nullable Boolean isNewRegime);
  @Nullable
  public Boolean getNewRegime() {
    return isNewRegime;
  }

  public abstract void setRegimeName(@Nullable String regimeName);

  public abstract void setActivity(@Nullable ChooseTaxRegimeActivity activity);

  public abstract void setSubmitting(@Nullable Boolean isSubmitting);
  @Nullable
  public Boolean getSubmitting() {
    return isSubmitting;
  }

  public abstract void setEditable(@Nullable Boolean isEditable);
  @Nullable
  public Boolean getEditable() {
    return isEditable;
  }

  /**
   * regimeItem has a setter but no getter in this class.
   */
  public abstract void setRegimeItem(@Nullable TaxRegimeItem regimeItem);

  public abstract void setTaxDataItem(@Nullable IncomeTaxSlab taxData);
  @Nullable
  public IncomeTaxSlab getTaxDataItem() {
    return taxData;
  }

  public static ChooseTaxRegimeBinding inflate(LayoutInflater inflater) {
    // Routes through inflateWithComponent, passing whatever default DataBindingComponent is
    // registered on DataBindingUtil.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseTaxRegimeBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false, so the returned root is not in any hierarchy and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ChooseTaxRegimeBinding>inflateInternal(inflater, R.layout.activity_choose_tax_regime, null, false, component);
  }
}
