/*
 * Holds typed references to the views of the layout
 * R.layout.activity_my_check_list_activities_details, so callers do not look them up by id. Either
 * inflate method creates the layout and hands its root to bind. bind resolves four included
 * sections through their own binding classes, then two buttons, a text view, a card and two more
 * text views. The lookups run in a fixed order, and the first id that is not found ends the search
 * with a NullPointerException naming that id. The root RelativeLayout is kept twice: once for
 * getRoot and once as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

public final class CardListBinding2 {
  /**
   * Same object as container; bind passes the root view for both.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final FirstSectionBinding firstSection;

  public final ListFooterBinding2 secondSection;

  public final ThirdSectionBinding thirdSection;

  public final FourthSectionBinding fourthSection;

  public final MaterialButton primaryButton;

  public final TextView bodyText;

  public final MaterialButton secondaryButton;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private CardListBinding2(RelativeLayout rootView, RelativeLayout container,
      FirstSectionBinding firstSection, ListFooterBinding2 secondSection,
      ThirdSectionBinding thirdSection, FourthSectionBinding fourthSection,
      MaterialButton primaryButton, TextView bodyText, MaterialButton secondaryButton,
      CardView card, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.primaryButton = primaryButton;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_my_check_list_activities_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must also pass a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding2 bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; a full success returns from inside the block.
    missingId: {
      // The layout root must be a RelativeLayout, or this cast throws ClassCastException before
      // any lookup is made.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.binding1;
      // findChildViewById searches inside rootView's children, and returns null rather than
      // throwing when the id is absent.
      View firstSectionView = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionView == null) {
        break missingId;
      }
      // The section's own bind runs its own lookups and can throw its own missing-view exception
      // before the checks below are reached.
      FirstSectionBinding firstSection = FirstSectionBinding.bind(firstSectionView);

      id = R.id.binding2;
      View secondSectionView = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionView == null) {
        break missingId;
      }
      ListFooterBinding2 secondSection = ListFooterBinding2.bind(secondSectionView);

      id = R.id.binding3;
      View thirdSectionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionView == null) {
        break missingId;
      }
      ThirdSectionBinding thirdSection = ThirdSectionBinding.bind(thirdSectionView);

      id = R.id.binding4;
      View fourthSectionView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSectionView == null) {
        break missingId;
      }
      FourthSectionBinding fourthSection = FourthSectionBinding.bind(fourthSectionView);

      id = R.id.buttonDone;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.buttonUndo;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.buttonupload;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.cardViewOther;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textViewStatusEmoji;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // container is passed as both rootView and container.
      return new CardListBinding2(container, container, firstSection, secondSection,
          thirdSection, fourthSection, primaryButton, bodyText, secondaryButton, card,
          titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing buttonDone
    // view is reported by a name ending in "id/buttonDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
