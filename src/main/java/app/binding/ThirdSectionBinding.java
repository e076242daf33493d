/*
 * Typed references to the upload section's views, built by bind from an inflated third_section
 * root. bind checks the required children in a fixed order and throws, naming the first one
 * missing. Otherwise it returns a binding whose layoutUpload is the root itself. inflate either
 * leaves the root detached or adds it to the given parent before binding.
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
import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

/**
 * The upload section of the checklist activity details (third_section, included as binding3): the
 * section itself, its heading and description, the uploaded files and the add-file button.
 */
public final class ThirdSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddFile;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final RecyclerView recyclerViewUpload;

  @NonNull
  public final TextView textViewUploadDescription;

  @NonNull
  public final TextView textViewUploadHeader;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ThirdSectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAddFile, @NonNull LinearLayout layoutUpload, @NonNull RecyclerView recyclerViewUpload, @NonNull TextView textViewUploadDescription, @NonNull TextView textViewUploadHeader) {
    this.rootView = rootView;
    this.buttonAddFile = buttonAddFile;
    this.layoutUpload = layoutUpload;
    this.recyclerViewUpload = recyclerViewUpload;
    this.textViewUploadDescription = textViewUploadDescription;
    this.textViewUploadHeader = textViewUploadHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.third_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdSectionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error below names the view that was not found.
    int id;
    missingId: {
      id = R.id.buttonAddFile;
      MaterialButton buttonAddFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFile == null) {
        break missingId;
      }

      // The root is the upload layout itself, so it is cast rather than looked up. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutUpload = (LinearLayout) rootView;

      id = R.id.recyclerViewUpload;
      RecyclerView recyclerViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpload == null) {
        break missingId;
      }

      id = R.id.textViewUploadDescription;
      TextView textViewUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadDescription == null) {
        break missingId;
      }

      id = R.id.textViewUploadHeader;
      TextView textViewUploadHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewUploadHeader == null) {
        break missingId;
      }

      // The root appears twice, as rootView for getRoot and as layoutUpload.
      return new ThirdSectionBinding((LinearLayout) rootView, buttonAddFile, layoutUpload, recyclerViewUpload, textViewUploadDescription, textViewUploadHeader);
    }
    // Example: when textViewUploadDescription is absent, buttonAddFile and recyclerViewUpload are
    // found, the next lookup returns null, and the message ends with id/textViewUploadDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
