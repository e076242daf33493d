/*
 * Binds the activity_uploaded_files layout, whose root must be a RelativeLayout, to typed fields
 * for a MaterialButton, a RecyclerView and a TextView. Callers either inflate the layout through
 * inflate, which ends in bind, or pass an already inflated root straight to bind. bind looks up
 * each child in a fixed order and throws on the first one it cannot find, so a returned instance
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

public final class ButtonListBinding2 {
  private final RelativeLayout rootView;

  public final MaterialButton actionButton;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  private ButtonListBinding2(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout params suited to that parent.
    // Attaching is done by hand so that inflate returns the layout root rather than the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_uploaded_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was missing.
    // For example, if buttonDone is found but recyclerViewFileList is not, the message names
    // recyclerViewFileList and textViewLable is never searched.
    missingId: {
      id = R.id.buttonDone;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewFileList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewLable;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ButtonListBinding2((RelativeLayout) rootView, actionButton, recyclerView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
