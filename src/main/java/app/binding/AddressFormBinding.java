/*
 * Binds the address_form layout to typed fields, so callers reach its save button, country
 * spinner, five text inputs with their TextInputLayout wrappers and a payroll details label
 * without searching the tree themselves. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The root LinearLayout is held twice, as the
 * private rootView returned by getRoot and as the public mainLayout, and every field is final once
 * built.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

public final class AddressFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextInputEditText txtAddress;

  @NonNull
  public final TextInputEditText txtCity;

  @NonNull
  public final TextInputEditText txtState;

  @NonNull
  public final TextInputEditText txtZip;

  @NonNull
  public final TextInputEditText txtPhone;

  /**
   * The edit fields and these TextInputLayout fields use separate ids (txt_address versus
   * txt_input_address), so bind requires both kinds to be present for every input.
   */
  @NonNull
  public final TextInputLayout txtInputAddress;

  @NonNull
  public final TextInputLayout txtInputCity;

  @NonNull
  public final TextInputLayout txtInputState;

  @NonNull
  public final TextInputLayout txtInputZip;

  @NonNull
  public final TextInputLayout txtInputPhone;

  @NonNull
  public final TextView txtPayrollDetails;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private AddressFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton save,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout spinnerLayout, @NonNull Spinner spinnerCountry,
      @NonNull TextInputEditText txtAddress, @NonNull TextInputEditText txtCity,
      @NonNull TextInputEditText txtState, @NonNull TextInputEditText txtZip,
      @NonNull TextInputEditText txtPhone, @NonNull TextInputLayout txtInputAddress,
      @NonNull TextInputLayout txtInputCity, @NonNull TextInputLayout txtInputState,
      @NonNull TextInputLayout txtInputZip, @NonNull TextInputLayout txtInputPhone,
      @NonNull TextView txtPayrollDetails) {
    this.rootView = rootView;
    this.save = save;
    this.firstLayout = firstLayout;
    this.mainLayout = mainLayout;
    this.spinnerLayout = spinnerLayout;
    this.spinnerCountry = spinnerCountry;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtState = txtState;
    this.txtZip = txtZip;
    this.txtPhone = txtPhone;
    this.txtInputAddress = txtInputAddress;
    this.txtInputCity = txtInputCity;
    this.txtInputState = txtInputState;
    this.txtInputZip = txtInputZip;
    this.txtInputPhone = txtInputPhone;
    this.txtPayrollDetails = txtPayrollDetails;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and stays detached, so the
   * caller must add it somewhere.
   */
  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself rather than the
    // parent. parent only shapes the root's LayoutParams, and attaching is done by hand below,
    // which dereferences parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so whichever check breaks leaves id holding that
    // view's resource id. The lookups after it are never tried.
    missingId: {
      id = R.id.btn_save_address;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. The cast
      // throws ClassCastException if the view with this id has another type.
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched because findChildViewById never matches rootView
      // itself. A root that is not a LinearLayout fails here with ClassCastException, after the
      // first two lookups pass.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      Spinner spinnerCountry = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextInputEditText txtAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextInputEditText txtCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextInputEditText txtState = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_zip;
      TextInputEditText txtZip = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtZip == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextInputEditText txtPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_input_address;
      TextInputLayout txtInputAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputAddress == null) {
        break missingId;
      }

      id = R.id.txt_input_city;
      TextInputLayout txtInputCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputCity == null) {
        break missingId;
      }

      id = R.id.txt_input_state;
      TextInputLayout txtInputState = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputState == null) {
        break missingId;
      }

      id = R.id.txt_input_zip;
      TextInputLayout txtInputZip = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputZip == null) {
        break missingId;
      }

      id = R.id.txt_input_phone;
      TextInputLayout txtInputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone == null) {
        break missingId;
      }

      id = R.id.txt_payroll_details;
      TextView txtPayrollDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPayrollDetails == null) {
        break missingId;
      }

      // mainLayout is passed twice, once as rootView and once as the public mainLayout field, so
      // both always name one view.
      return new AddressFormBinding(mainLayout, save, firstLayout, mainLayout,
          spinnerLayout, spinnerCountry, txtAddress, txtCity, txtState, txtZip, txtPhone,
          txtInputAddress, txtInputCity, txtInputState, txtInputZip, txtInputPhone,
          txtPayrollDetails);
    }
    // This is reached only through a break. Example: if txt_city is absent, id still equals
    // R.id.txt_city, getResourceName returns a name ending in :id/txt_city, and the message is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; a caller that can work
    // with a partial layout must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
