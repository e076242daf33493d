/*
 * Binds the activity_four_row layout, whose root must be a LinearLayout, to four LinearLayout
 * fields looked up by ID. inflate ends in bind. bind checks the four IDs in order and throws for
 * the first one absent, so a returned instance holds all four rows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class FourRowBinding {
  private final LinearLayout rootView;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  private FourRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching by hand keeps the inflated root as the
    // view passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_four_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourRowBinding bind(@NonNull View rootView) {
    int id;
    // For example, if materialCardViewBug and materialCardViewGeneral are found but
    // materialCardViewRating is not, the break leaves id at materialCardViewRating and the
    // exception names it. materialCardViewSuggesion is then never searched.
    missingId: {
      id = R.id.materialCardViewBug;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.materialCardViewGeneral;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.materialCardViewRating;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.materialCardViewSuggesion;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      return new FourRowBinding((LinearLayout) rootView, rowOne, rowTwo, rowThree, rowFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
