/*
 * Gives typed access to the views of one ScrollView form layout. inflate creates the view tree and
 * passes it to bind. bind looks up every required child by id, binds the included section through
 * ListSectionBinding, and only then calls the private constructor. A missing child aborts with a
 * NullPointerException, so no half-filled binding is ever returned, and the resulting object holds
 * only final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

/**
 * Holds direct references to the views of R.layout.scroll_form2. The constructor is private, so
 * instances come only from bind or inflate, and every field is set to a non-null view once built.
 */
public final class ScrollFormBinding2 {
  /**
   * This is the view passed to bind; it is the same object as scrollView, because bind passes it
   * for both parameters.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton Submit;

  @NonNull
  public final CardView cardEmployeeDetails;

  @NonNull
  public final EditText etEmployeeCode;

  /**
   * The casts in bind need these exact classes: etName must be a TextInputEditText, while
   * etEmployeeCode and etProjectId only need to be EditText.
   */
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final EditText etProjectId;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  /**
   * Holds a nested binding for the included section, not a View; that section's own views are
   * reached through it.
   */
  @NonNull
  public final ListSectionBinding includeAddAdvance;

  /**
   * These five LinearLayouts are separate required ids, so removing any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout lineaRdivider;

  @NonNull
  public final LinearLayout lineaRdivider2;

  @NonNull
  public final LinearLayout lineaRdivider3;

  @NonNull
  public final LinearLayout lineaRdivider4;

  @NonNull
  public final LinearLayout lineaRdivider5;

  @NonNull
  public final RelativeLayout pay1;

  /**
   * bind casts the found view to CustomSpinner, so the layout must use that class at this id.
   */
  @NonNull
  public final CustomSpinner spinnerCompetency;

  @NonNull
  public final RelativeLayout status2;

  /**
   * Looked up by R.id.text_input_noof_days, whose name differs from the field's.
   */
  @NonNull
  public final TextInputLayout textInputNoofDays;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompetency;

  @NonNull
  public final TextView tvExperiance;

  @NonNull
  public final TextView tvFixedAmount;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRemainingAdvanceAmount;

  @NonNull
  public final TextView tvTotalladvanceAmount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so callers never see a
   * partial binding.
   */
  private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull MaterialButton Submit,
      @NonNull CardView cardEmployeeDetails, @NonNull EditText etEmployeeCode,
      @NonNull TextInputEditText etName, @NonNull EditText etProjectId,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ListSectionBinding includeAddAdvance, @NonNull LinearLayout lineaRdivider,
      @NonNull LinearLayout lineaRdivider2, @NonNull LinearLayout lineaRdivider3,
      @NonNull LinearLayout lineaRdivider4, @NonNull LinearLayout lineaRdivider5,
      @NonNull RelativeLayout pay1, @NonNull CustomSpinner spinnerCompetency,
      @NonNull RelativeLayout status2, @NonNull TextInputLayout textInputNoofDays,
      @NonNull TextView tvAmount, @NonNull TextView tvCompetency, @NonNull TextView tvExperiance,
      @NonNull TextView tvFixedAmount, @NonNull TextView tvGrade, @NonNull TextView tvMonth,
      @NonNull TextView tvRemainingAdvanceAmount, @NonNull TextView tvTotalladvanceAmount) {
    // Fields are assigned one to one from the parameters; when adding a view, keep this list, the
    // field list and the argument list in bind aligned.
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.Submit = Submit;
    this.cardEmployeeDetails = cardEmployeeDetails;
    this.etEmployeeCode = etEmployeeCode;
    this.etName = etName;
    this.etProjectId = etProjectId;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.includeAddAdvance = includeAddAdvance;
    this.lineaRdivider = lineaRdivider;
    this.lineaRdivider2 = lineaRdivider2;
    this.lineaRdivider3 = lineaRdivider3;
    this.lineaRdivider4 = lineaRdivider4;
    this.lineaRdivider5 = lineaRdivider5;
    this.pay1 = pay1;
    this.spinnerCompetency = spinnerCompetency;
    this.status2 = status2;
    this.textInputNoofDays = textInputNoofDays;
    this.tvAmount = tvAmount;
    this.tvCompetency = tvCompetency;
    this.tvExperiance = tvExperiance;
    this.tvFixedAmount = tvFixedAmount;
    this.tvGrade = tvGrade;
    this.tvMonth = tvMonth;
    this.tvRemainingAdvanceAmount = tvRemainingAdvanceAmount;
    this.tvTotalladvanceAmount = tvTotalladvanceAmount;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, which is also scrollView.
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself; with true it would return
    // parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.scroll_form2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated scroll_form2 view. Throws ClassCastException if rootView is not a
   * ScrollView, and NullPointerException naming the first required child that is absent.
   */
  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // The root becomes both rootView and scrollView, and children are searched only beneath it.
    ScrollView scrollView = (ScrollView) rootView;
    // Each required child view is looked up in turn; the first missing one aborts the bind.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the return,
    // so id still holds the id that failed.
    missingId: {
      // id is set before each lookup so the error names that view; every break comes after such an
      // assignment, which also lets the compiler accept the read of id after the block.
      id = R.id.Submit;
      // findChildViewById returns null when no view under rootView has the id; a view of another
      // type fails the cast with ClassCastException instead.
      MaterialButton Submit = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.Submit);
      if (Submit == null) {
        break missingId;
      }

      id = R.id.cardEmployeeDetails;
      CardView cardEmployeeDetails = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardEmployeeDetails);
      if (cardEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.etEmployeeCode;
      EditText etEmployeeCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEmployeeCode);
      if (etEmployeeCode == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etName);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etProjectId;
      EditText etProjectId = (EditText) ViewBindings.findChildViewById(rootView, R.id.etProjectId);
      if (etProjectId == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image5);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image6);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.includeAddAdvance;
      // The included root is found as a plain View and then handed to ListSectionBinding.bind; the
      // field stores that binding, not the View.
      View includeAddAdvance = ViewBindings.findChildViewById(rootView, R.id.includeAddAdvance);
      if (includeAddAdvance == null) {
        break missingId;
      }
      ListSectionBinding binding_includeAddAdvance = ListSectionBinding.bind(includeAddAdvance);

      id = R.id.lineaRdivider;
      LinearLayout lineaRdivider = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineaRdivider);
      if (lineaRdivider == null) {
        break missingId;
      }

      id = R.id.lineaRdivider2;
      LinearLayout lineaRdivider2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineaRdivider2);
      if (lineaRdivider2 == null) {
        break missingId;
      }

      id = R.id.lineaRdivider3;
      LinearLayout lineaRdivider3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineaRdivider3);
      if (lineaRdivider3 == null) {
        break missingId;
      }

      id = R.id.lineaRdivider4;
      LinearLayout lineaRdivider4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineaRdivider4);
      if (lineaRdivider4 == null) {
        break missingId;
      }

      id = R.id.lineaRdivider5;
      LinearLayout lineaRdivider5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lineaRdivider5);
      if (lineaRdivider5 == null) {
        break missingId;
      }

      id = R.id.pay1;
      RelativeLayout pay1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.pay1);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.spinnerCompetency;
      CustomSpinner spinnerCompetency = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerCompetency);
      if (spinnerCompetency == null) {
        break missingId;
      }

      id = R.id.status2;
      RelativeLayout status2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.status2);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.text_input_noof_days;
      TextInputLayout textInputNoofDays = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.text_input_noof_days);
      if (textInputNoofDays == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCompetency;
      TextView tvCompetency = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCompetency);
      if (tvCompetency == null) {
        break missingId;
      }

      id = R.id.tvExperiance;
      TextView tvExperiance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvExperiance);
      if (tvExperiance == null) {
        break missingId;
      }

      id = R.id.tvFixedAmount;
      TextView tvFixedAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFixedAmount);
      if (tvFixedAmount == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGrade);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMonth);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRemainingAdvanceAmount;
      TextView tvRemainingAdvanceAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRemainingAdvanceAmount);
      if (tvRemainingAdvanceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalladvanceAmount;
      TextView tvTotalladvanceAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalladvanceAmount);
      if (tvTotalladvanceAmount == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view; scrollView is passed twice, filling both
      // rootView and the public scrollView field.
      return new ScrollFormBinding2(scrollView, scrollView, Submit, cardEmployeeDetails,
          etEmployeeCode, etName, etProjectId, image1, image2, image3, image4, image5, image6,
          binding_includeAddAdvance, lineaRdivider, lineaRdivider2, lineaRdivider3, lineaRdivider4,
          lineaRdivider5, pay1, spinnerCompetency, status2, textInputNoofDays, tvAmount, tvCompetency,
          tvExperiance, tvFixedAmount, tvGrade, tvMonth, tvRemainingAdvanceAmount,
          tvTotalladvanceAmount);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
