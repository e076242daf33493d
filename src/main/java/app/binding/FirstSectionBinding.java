/*
 * Wraps an inflated first_section view tree in typed fields and refuses to build when any required
 * child is absent. inflate creates the tree and hands it to bind, which looks up one
 * MaterialButton and three TextViews by id and reuses the root as layoutLink.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

/**
 * The link section of the checklist activity details (first_section, included as binding1): the
 * section itself, its heading and description, the link path and the button that opens it.
 */
public final class FirstSectionBinding implements ViewBinding {
  /**
   * The same LinearLayout as layoutLink; kept private and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOpenLink;

  @NonNull
  public final LinearLayout layoutLink;

  @NonNull
  public final TextView textViewLinkDescription;

  @NonNull
  public final TextView textViewLinkHeader;

  @NonNull
  public final TextView textViewLinkPath;

  private FirstSectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonOpenLink, @NonNull LinearLayout layoutLink, @NonNull TextView textViewLinkDescription, @NonNull TextView textViewLinkHeader, @NonNull TextView textViewLinkPath) {
    this.rootView = rootView;
    this.buttonOpenLink = buttonOpenLink;
    this.layoutLink = layoutLink;
    this.textViewLinkDescription = textViewLinkDescription;
    this.textViewLinkHeader = textViewLinkHeader;
    this.textViewLinkPath = textViewLinkPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // the addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.first_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first id not
    // found, and the exception reports that id.
    missingId: {
      id = R.id.buttonOpenLink;
      MaterialButton buttonOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenLink == null) {
        break missingId;
      }

      // The root is the link section itself, taken by cast rather than lookup; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layoutLink = (LinearLayout) rootView;

      id = R.id.textViewLinkDescription;
      TextView textViewLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkDescription == null) {
        break missingId;
      }

      id = R.id.textViewLinkHeader;
      TextView textViewLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkHeader == null) {
        break missingId;
      }

      id = R.id.textViewLinkPath;
      TextView textViewLinkPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkPath == null) {
        break missingId;
      }

      return new FirstSectionBinding((LinearLayout) rootView, buttonOpenLink, layoutLink, textViewLinkDescription, textViewLinkHeader, textViewLinkPath);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
