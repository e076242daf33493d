/*
 * View binding for the activity_languages_edit layout that holds the root ScrollView and thirteen
 * child or alias view references. inflate inflates without attaching, optionally adds the root to
 * the parent and then hands it to bind. bind looks up each required child in a fixed order and
 * either builds the binding or throws an exception naming the first missing id. The root is stored
 * twice: as rootScroll behind getRoot and as the public contentScroll.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

public final class ScrollFormBinding5 {
  /**
   * The same object as contentScroll, exposed only through getRoot.
   */
  private final ScrollView rootScroll;

  public final MaterialButton saveButton;

  public final AppCompatCheckBox checkBoxOne;

  public final AppCompatCheckBox checkBoxTwo;

  public final AppCompatCheckBox checkBoxThree;

  public final ImageView imageView;

  public final ScrollView contentScroll;

  public final LinearLayout contentLayout;

  public final RelativeLayout firstSection;

  public final RelativeLayout secondSection;

  public final Spinner periodSpinner;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  private ScrollFormBinding5(ScrollView rootScroll, MaterialButton saveButton,
      AppCompatCheckBox checkBoxOne, AppCompatCheckBox checkBoxTwo, AppCompatCheckBox checkBoxThree,
      ImageView imageView, ScrollView contentScroll, LinearLayout contentLayout,
      RelativeLayout firstSection, RelativeLayout secondSection, Spinner periodSpinner,
      TextView labelOne, TextView labelTwo, TextView labelThree) {
    this.rootScroll = rootScroll;
    this.saveButton = saveButton;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.imageView = imageView;
    this.contentScroll = contentScroll;
    this.contentLayout = contentLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.periodSpinner = periodSpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  public ScrollView getRoot() {
    return rootScroll;
  }

  public static ScrollFormBinding5 inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the root view itself comes back for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_languages_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, because it is cast without a check; any other view type throws
   * ClassCastException.
   */
  public static ScrollFormBinding5 bind(View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_collection_done;
      // findChildViewById searches the descendants of rootView by id and returns null when nothing
      // matches, and each null leaves the labelled block with id still naming that view.
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_collection_done);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.checkbox1;
      AppCompatCheckBox checkBoxOne = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox1);
      if (checkBoxOne == null) {
        break missingId;
      }
      id = R.id.checkbox2;
      AppCompatCheckBox checkBoxTwo = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox2);
      if (checkBoxTwo == null) {
        break missingId;
      }
      id = R.id.checkbox3;
      AppCompatCheckBox checkBoxThree = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox3);
      if (checkBoxThree == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }
      // The root itself serves as contentScroll, so it needs no lookup or id update and can never
      // be the view reported as missing.
      ScrollView contentScroll = (ScrollView) rootView;
      id = R.id.layout_parent;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_parent);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.layout_vaccination_yes;
      RelativeLayout firstSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_vaccination_yes);
      if (firstSection == null) {
        break missingId;
      }
      id = R.id.moreinfol_layout;
      RelativeLayout secondSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.moreinfol_layout);
      if (secondSection == null) {
        break missingId;
      }
      id = R.id.spinnerSpecify;
      Spinner periodSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerSpecify);
      if (periodSpinner == null) {
        break missingId;
      }
      id = R.id.sub_header_info;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_header_info);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.sub_header_parson;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_header_parson);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.sub_header_specify;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_header_specify);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is null.
      return new ScrollFormBinding5((ScrollView) rootView, saveButton, checkBoxOne, checkBoxTwo,
          checkBoxThree, imageView, contentScroll, contentLayout, firstSection, secondSection,
          periodSpinner, labelOne, labelTwo, labelThree);
    }
    // Example: if checkbox2 is absent, id was last set to R.id.checkbox2, so the message names
    // that resource and no later view is looked up. getResourceName turns the int id into its full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
