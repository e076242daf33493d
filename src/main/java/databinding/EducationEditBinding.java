/*
 * Binds the education_edit layout: inflate creates the tree, and bind takes the root as the
 * container and looks up four children in order, throwing for the first that is missing. The
 * instance only holds references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of education_edit.
 */
public final class EducationEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind obtains it by casting the root instead of searching;
   * it gives public access to the root that the private field hides behind getRoot.
   */
  @NonNull
  public final LinearLayout educationEditContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FloatingActionButton fab;

  private EducationEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout educationEditContainer,
      @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout emptyLayout,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.educationEditContainer = educationEditContainer;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // adds getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the return value is always the layout root; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.education_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout educationEditContainer = (LinearLayout) rootView;

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new EducationEditBinding((LinearLayout) rootView, educationEditContainer, headerLayout, recyclerView, emptyLayout, fab);
    }
    // Example: with no emptyLayout child, id still holds R.id.emptyLayout, so the exception names
    // that entry and fab is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
