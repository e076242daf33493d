/*
 * Holds typed references to the views of the add employee form, looked up once when the binding is
 * created. inflate builds R.layout.activity_add_employee and hands the root to bind. bind finds
 * each child by id in a fixed order. It either returns a binding with every field filled or throws
 * a NullPointerException naming the first id it could not find. The root must itself be a
 * LinearLayout. It is returned by getRoot and is also held in the container fields, so callers can
 * reach the whole form through either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import io.hrms.ixnodor.CustomSpinner;
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class PhoneFormBinding {
  // The add employee screen reads container, label3 and label10 also under the second names.
  private final LinearLayout rootView;

  /**
   * Both names hold the root view itself, because bind passes the same LinearLayout as both
   * rootView and container.
   */
  public final LinearLayout container, addnewemployeeContainer;

  /**
   * Found under R.id.buttonApprove.
   */
  public final MaterialButton confirmButton;

  /**
   * Found under R.id.buttonReject.
   */
  public final MaterialButton cancelButton;

  /**
   * Found under R.id.countryCodePicker, so the layout must declare a CountryCodePicker there or
   * the cast in bind fails.
   */
  public final CountryCodePicker countryPicker;

  /**
   * Found under R.id.imageViewCalender.
   */
  public final ImageView iconFirst;

  /**
   * Found under R.id.imageViewDepartmentArrow.
   */
  public final ImageView iconSecond;

  /**
   * Found under R.id.imageViewDesignationArrow.
   */
  public final ImageView iconThird;

  /**
   * Found under R.id.imageViewManagerArrow.
   */
  public final ImageView iconFourth;

  /**
   * Found under R.id.linearLayoutDOJ.
   */
  public final LinearLayout sectionOne;

  /**
   * Found under R.id.linearLayoutData.
   */
  public final LinearLayout sectionTwo;

  /**
   * Typed as plain View, because bind looks up R.id.phoneNumberDivider without a cast and any view
   * type is accepted.
   */
  public final View divider;

  /**
   * Found under R.id.radioButtonNo, so radioOne is the No choice.
   */
  public final AppCompatRadioButton radioOne;

  /**
   * Found under R.id.radioButtonYes, so radioTwo is the Yes choice.
   */
  public final AppCompatRadioButton radioTwo;

  /**
   * Found under R.id.radioGroupSelfService.
   */
  public final RadioGroup radioGroup;

  /**
   * Found under R.id.recyclerViewApproverWorkflow.
   */
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.relativeBusinessUnit.
   */
  public final RelativeLayout rowOne;

  /**
   * Found under R.id.relativeEmployeeType.
   */
  public final RelativeLayout rowTwo;

  /**
   * Found under R.id.relativeGender.
   */
  public final RelativeLayout rowThree;

  /**
   * Found under R.id.relativeLayoutDepartment.
   */
  public final RelativeLayout rowFour;

  /**
   * Found under R.id.relativeLayoutDesignation.
   */
  public final RelativeLayout rowFive;

  /**
   * Found under R.id.relativeLayoutManager.
   */
  public final RelativeLayout rowSix;

  /**
   * Found under R.id.relativeOfficeAddress.
   */
  public final RelativeLayout rowSeven;

  /**
   * Found under R.id.relativeProbation.
   */
  public final RelativeLayout rowEight;

  /**
   * Found under R.id.spinnerBusinessUnit.
   */
  public final CustomSpinner spinnerOne;

  /**
   * Found under R.id.spinnerEmployeeType.
   */
  public final CustomSpinner spinnerTwo;

  /**
   * Found under R.id.spinnerGender.
   */
  public final CustomSpinner spinnerThree;

  /**
   * Found under R.id.spinnerOfficeAddress.
   */
  public final CustomSpinner spinnerFour;

  /**
   * Found under R.id.spinnerProbation.
   */
  public final CustomSpinner spinnerFive;

  /**
   * Found under R.id.textInputEditTextEmailID.
   */
  public final TextInputEditText inputOne;

  /**
   * Found under R.id.textInputEditTextEmployeeId.
   */
  public final TextInputEditText inputTwo;

  /**
   * Found under R.id.textInputLayoutEditTextContactNumber and cast to EditText, so that id must
   * name an EditText in the layout, not a TextInputLayout.
   */
  public final EditText editText;

  /**
   * Found under R.id.textInputLayoutEmailID.
   */
  public final TextInputLayout inputLayoutOne;

  /**
   * Found under R.id.textInputLayoutEmployeeId.
   */
  public final TextInputLayout inputLayoutTwo;

  /**
   * Found under R.id.textViewBusinessUnit.
   */
  public final TextView label1;

  /**
   * Found under R.id.textViewDOJ.
   */
  public final TextView label2;

  /**
   * Found under R.id.textViewDateOfJoining.
   */
  public final TextView label3, textViewDateOfJoining;

  /**
   * Found under R.id.textViewDepartment.
   */
  public final TextView label4;

  /**
   * Found under R.id.textViewDesignation.
   */
  public final TextView label5;

  /**
   * Found under R.id.textViewEmailID.
   */
  public final TextView label6;

  /**
   * Found under R.id.textViewEmployeeId.
   */
  public final TextView label7;

  /**
   * Found under R.id.textViewEmployeeType.
   */
  public final TextView label8;

  /**
   * Found under R.id.textViewGender.
   */
  public final TextView label9;

  /**
   * Found under R.id.textViewLable.
   */
  public final TextView label10, sectionThree;

  /**
   * Found under R.id.textViewManager.
   */
  public final TextView label11;

  /**
   * Found under R.id.textViewOfficeAddress.
   */
  public final TextView label12;

  /**
   * Found under R.id.textViewPhoneNumber.
   */
  public final TextView label13;

  /**
   * Found under R.id.textViewProbation.
   */
  public final TextView label14;

  /**
   * Found under R.id.textViewSelectDepartment.
   */
  public final TextView label15;

  /**
   * Found under R.id.textViewSelectDesignation.
   */
  public final TextView label16;

  /**
   * Found under R.id.textViewSelectManager.
   */
  public final TextView label17;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private PhoneFormBinding(LinearLayout rootView, LinearLayout container,
      MaterialButton confirmButton, MaterialButton cancelButton,
      CountryCodePicker countryPicker, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
      LinearLayout sectionOne, LinearLayout sectionTwo, View divider,
      AppCompatRadioButton radioOne, AppCompatRadioButton radioTwo,
      RadioGroup radioGroup, RecyclerView recyclerView,
      RelativeLayout rowOne, RelativeLayout rowTwo,
      RelativeLayout rowThree, RelativeLayout rowFour,
      RelativeLayout rowFive, RelativeLayout rowSix,
      RelativeLayout rowSeven, RelativeLayout rowEight,
      CustomSpinner spinnerOne, CustomSpinner spinnerTwo,
      CustomSpinner spinnerThree, CustomSpinner spinnerFour,
      CustomSpinner spinnerFive, TextInputEditText inputOne,
      TextInputEditText inputTwo, EditText editText,
      TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo,
      TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8, TextView label9,
      TextView label10, TextView label11, TextView label12,
      TextView label13, TextView label14, TextView label15,
      TextView label16, TextView label17) {
    this.rootView = rootView;
    this.container = this.addnewemployeeContainer = container;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.countryPicker = countryPicker;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.divider = divider;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.spinnerFour = spinnerFour;
    this.spinnerFive = spinnerFive;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.editText = editText;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = this.textViewDateOfJoining = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = this.sectionThree = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
  }

  /**
   * Returns the same LinearLayout object that the container and addnewemployeeContainer fields
   * hold.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes produce no
   * LayoutParams.
   */
  public static PhoneFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhoneFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way the parent only
    // supplies layout params, and root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_employee, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A ClassCastException comes out if rootView is not a LinearLayout or if a found view has
   * another type than its cast. Only a view that is absent goes through the labelled block and its
   * named exception.
   */
  public static PhoneFormBinding bind(View rootView) {
    LinearLayout container = (LinearLayout) rootView;
    int id;
    // On a missing child view, id holds the id that was not found.
    missingId: {
      // Lookups run in field order and stop at the first null, so only the earliest missing view
      // is named and the ones after it are never checked.
      id = R.id.buttonApprove;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonApprove);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.buttonReject);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, R.id.countryCodePicker);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.imageViewCalender;
      ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewCalender);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.imageViewDepartmentArrow;
      ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewDepartmentArrow);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.imageViewDesignationArrow;
      ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewDesignationArrow);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.imageViewManagerArrow;
      ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewManagerArrow);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.linearLayoutDOJ;
      LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutDOJ);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.linearLayoutData;
      LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutData);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.phoneNumberDivider;
      // No cast here, so this lookup can only fail by the view being absent.
      View divider = ViewBindings.findChildViewById(rootView, R.id.phoneNumberDivider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radioButtonNo;
      AppCompatRadioButton radioOne = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButtonNo);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioButtonYes;
      AppCompatRadioButton radioTwo = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButtonYes);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioGroupSelfService;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroupSelfService);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewApproverWorkflow;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewApproverWorkflow);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeBusinessUnit;
      RelativeLayout rowOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeBusinessUnit);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.relativeEmployeeType;
      RelativeLayout rowTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeEmployeeType);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.relativeGender;
      RelativeLayout rowThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeGender);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDepartment;
      RelativeLayout rowFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayoutDepartment);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDesignation;
      RelativeLayout rowFive = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayoutDesignation);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.relativeLayoutManager;
      RelativeLayout rowSix = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayoutManager);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.relativeOfficeAddress;
      RelativeLayout rowSeven = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeOfficeAddress);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.relativeProbation;
      RelativeLayout rowEight = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeProbation);
      if (rowEight == null) {
        break missingId;
      }

      id = R.id.spinnerBusinessUnit;
      // The cast requires the project's CustomSpinner at this id; a plain Spinner in the layout
      // would throw ClassCastException.
      CustomSpinner spinnerOne = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerBusinessUnit);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerEmployeeType;
      CustomSpinner spinnerTwo = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerEmployeeType);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      CustomSpinner spinnerThree = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerGender);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.spinnerOfficeAddress;
      CustomSpinner spinnerFour = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerOfficeAddress);
      if (spinnerFour == null) {
        break missingId;
      }

      id = R.id.spinnerProbation;
      CustomSpinner spinnerFive = (CustomSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerProbation);
      if (spinnerFive == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEmailID;
      TextInputEditText inputOne = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.textInputEditTextEmailID);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEmployeeId;
      TextInputEditText inputTwo = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.textInputEditTextEmployeeId);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEditTextContactNumber;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.textInputLayoutEditTextContactNumber);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmailID;
      TextInputLayout inputLayoutOne = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.textInputLayoutEmailID);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmployeeId;
      TextInputLayout inputLayoutTwo = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.textInputLayoutEmployeeId);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.textViewBusinessUnit;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBusinessUnit);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.textViewDOJ;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDOJ);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.textViewDateOfJoining;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDateOfJoining);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.textViewDepartment;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDepartment);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.textViewDesignation;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDesignation);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.textViewEmailID;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewEmailID);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.textViewEmployeeId;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewEmployeeId);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.textViewEmployeeType;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewEmployeeType);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.textViewGender;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewGender);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.textViewLable;
      TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewLable);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.textViewManager;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewManager);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.textViewOfficeAddress;
      TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewOfficeAddress);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView label13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewPhoneNumber);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.textViewProbation;
      TextView label14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewProbation);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.textViewSelectDepartment;
      TextView label15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSelectDepartment);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.textViewSelectDesignation;
      TextView label16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSelectDesignation);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.textViewSelectManager;
      TextView label17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSelectManager);
      if (label17 == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice to fill both the root and the
      // container fields.
      return new PhoneFormBinding(container, container, confirmButton, cancelButton,
          countryPicker, iconFirst, iconSecond, iconThird, iconFourth, sectionOne, sectionTwo,
          divider, radioOne, radioTwo, radioGroup, recyclerView, rowOne, rowTwo, rowThree, rowFour,
          rowFive, rowSix, rowSeven, rowEight, spinnerOne, spinnerTwo, spinnerThree, spinnerFour,
          spinnerFive, inputOne, inputTwo, editText, inputLayoutOne, inputLayoutTwo, label1, label2,
          label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13,
          label14, label15, label16, label17);
    }
    // Reached only through a break, since the block returns once every lookup succeeds.
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
