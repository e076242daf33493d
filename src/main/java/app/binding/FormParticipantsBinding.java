/*
 * Binds form_participants to two fields: the root LinearLayout, also exposed as
 * containerParticipants, and the one RecyclerView found under it by id. inflate creates the tree
 * and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of form_participants.
 */
public final class FormParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerParticipants;

  @NonNull
  public final RecyclerView rvParticipants;

  private FormParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerParticipants,
      @NonNull RecyclerView rvParticipants) {
    this.rootView = rootView;
    this.containerParticipants = containerParticipants;
    this.rvParticipants = rvParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.form_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup: it is cast directly and shared with rootView, and a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout containerParticipants = (LinearLayout) rootView;

      id = R.id.rvParticipants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      return new FormParticipantsBinding((LinearLayout) rootView, containerParticipants, rvParticipants);
    }
    // rvParticipants is the only lookup that can fail, so id here is always R.id.rvParticipants
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
