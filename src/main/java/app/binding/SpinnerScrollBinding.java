/*
 * Wraps a layout whose root is a ScrollView and exposes a button, two spinner containers, a
 * recycler view, two relative containers, a CustomSpinner and two texts as typed fields. inflate
 * creates the tree and passes its root to bind. bind checks each required id in a fixed order,
 * building the binding only when all are present and otherwise throwing a NullPointerException
 * that names the first id not found. The root appears twice, as rootView behind getRoot and as the
 * public scrollSpinner field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

public final class SpinnerScrollBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ScrollView scrollSpinner;

  @NonNull
  public final LinearLayout spinner1Container;

  @NonNull
  public final LinearLayout spinner2Container;

  @NonNull
  public final RecyclerView spinnerRecyclerView;

  @NonNull
  public final RelativeLayout spinnerViewContainer1;

  @NonNull
  public final RelativeLayout spinnerViewContainer2;

  @NonNull
  public final CustomSpinner spinnerView2;

  @NonNull
  public final TextView spinnerViewText1;

  @NonNull
  public final TextView spinnerViewText2;

  private SpinnerScrollBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button,
      @NonNull ScrollView scrollSpinner, @NonNull LinearLayout spinner1Container,
      @NonNull LinearLayout spinner2Container, @NonNull RecyclerView spinnerRecyclerView,
      @NonNull RelativeLayout spinnerViewContainer1,
      @NonNull RelativeLayout spinnerViewContainer2, @NonNull CustomSpinner spinnerView2,
      @NonNull TextView spinnerViewText1, @NonNull TextView spinnerViewText2) {
    this.rootView = rootView;
    this.button = button;
    this.scrollSpinner = scrollSpinner;
    this.spinner1Container = spinner1Container;
    this.spinner2Container = spinner2Container;
    this.spinnerRecyclerView = spinnerRecyclerView;
    this.spinnerViewContainer1 = spinnerViewContainer1;
    this.spinnerViewContainer2 = spinnerViewContainer2;
    this.spinnerView2 = spinnerView2;
    this.spinnerViewText1 = spinnerViewText1;
    this.spinnerViewText2 = spinnerViewText2;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means the binding wraps the layout's own root
    // even when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spinner_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerScrollBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here so the throw after the block reports the one that
    // failed; if the button is absent, nothing else is searched and the message names the button
    // id.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      ScrollView scrollSpinner = (ScrollView) rootView;

      id = R.id.spinner_1_container;
      LinearLayout spinner1Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinner1Container == null) {
        break missingId;
      }

      id = R.id.spinner_2_container;
      LinearLayout spinner2Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinner2Container == null) {
        break missingId;
      }

      id = R.id.spinnerRecyclerView;
      RecyclerView spinnerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerViewContainer1;
      RelativeLayout spinnerViewContainer1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.spinnerViewContainer2;
      RelativeLayout spinnerViewContainer2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewContainer2 == null) {
        break missingId;
      }

      id = R.id.spinnerView2;
      // The cast requires the view with this id to be a CustomSpinner or a subclass of it.
      CustomSpinner spinnerView2 = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerView2 == null) {
        break missingId;
      }

      id = R.id.spinnerViewText1;
      TextView spinnerViewText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewText1 == null) {
        break missingId;
      }

      id = R.id.spinnerViewText2;
      TextView spinnerViewText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerViewText2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView and scrollSpinner are the same
      // object.
      return new SpinnerScrollBinding((ScrollView) rootView, button, scrollSpinner,
          spinner1Container, spinner2Container, spinnerRecyclerView, spinnerViewContainer1,
          spinnerViewContainer2, spinnerView2, spinnerViewText1, spinnerViewText2);
    }
    // getResourceName expands the numeric id left in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
