/*
 * Binds fourth_section to typed fields by looking up four children of the root by id and reusing
 * the root itself as layoutMessage. inflate creates the tree and hands it to bind. bind builds the
 * binding only if every lookup returns a view; otherwise it throws with the absent id's resource
 * name. No text or adapter is set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * The message section of the checklist activity details (fourth_section, included as binding4): the
 * section itself, its heading and description, and the employees list with its label.
 */
public final class FourthSectionBinding implements ViewBinding {
  /**
   * The same LinearLayout as layoutMessage; returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dalnevanLabel;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RecyclerView recyclerViewDalnevan;

  @NonNull
  public final TextView textViewMessageDescription;

  @NonNull
  public final TextView textViewMessageHeader;

  private FourthSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView dalnevanLabel, @NonNull LinearLayout layoutMessage, @NonNull RecyclerView recyclerViewDalnevan, @NonNull TextView textViewMessageDescription, @NonNull TextView textViewMessageHeader) {
    this.rootView = rootView;
    this.dalnevanLabel = dalnevanLabel;
    this.layoutMessage = layoutMessage;
    this.recyclerViewDalnevan = recyclerViewDalnevan;
    this.textViewMessageDescription = textViewMessageDescription;
    this.textViewMessageHeader = textViewMessageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourthSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching goes through parent.addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fourth_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourthSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order dalnevanLabel, recyclerViewDalnevan, textViewMessageDescription,
      // textViewMessageHeader, and the first one not found decides which id is reported.
      id = R.id.dalnevanLabel;
      TextView dalnevanLabel = ViewBindings.findChildViewById(rootView, id);
      if (dalnevanLabel == null) {
        break missingId;
      }

      // The root is the message section itself, taken by cast rather than lookup; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout layoutMessage = (LinearLayout) rootView;

      id = R.id.recyclerViewDalnevan;
      RecyclerView recyclerViewDalnevan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDalnevan == null) {
        break missingId;
      }

      id = R.id.textViewMessageDescription;
      TextView textViewMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDescription == null) {
        break missingId;
      }

      id = R.id.textViewMessageHeader;
      TextView textViewMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageHeader == null) {
        break missingId;
      }

      return new FourthSectionBinding((LinearLayout) rootView, dalnevanLabel, layoutMessage, recyclerViewDalnevan, textViewMessageDescription, textViewMessageHeader);
    }
    // id holds the id of the lookup that failed, because each id is assigned just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
