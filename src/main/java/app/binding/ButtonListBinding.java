/*
 * Gives direct references to the views of the button_list layout so callers need not look them up
 * again. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id and stops at the first one that is missing. Only when both lookups succeed does it
 * run the private constructor, so a returned binding has every final field set.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

public final class ButtonListBinding {
  private final RelativeLayout rootView;

  public final MaterialButton actionButton;

  public final RelativeLayout container;

  public final RecyclerView recyclerList;

  private ButtonListBinding(RelativeLayout rootView, MaterialButton actionButton,
      RelativeLayout container, RecyclerView recyclerList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.recyclerList = recyclerList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ButtonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the layout root that bind needs. addView then attaches it by hand. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonListBinding bind(View rootView) {
    // On failure, id holds the view that was not found.
    int id;
    // Each failed lookup breaks out to the single error path below, and id still names the view
    // that was not found.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself serves as container, so it needs no lookup and can never be reported
      // missing. A root of another type fails this cast instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recycler_list;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new ButtonListBinding((RelativeLayout) rootView, actionButton, container,
          recyclerList);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. The
    // method throws rather than return a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
