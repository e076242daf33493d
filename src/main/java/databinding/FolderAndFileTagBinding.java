/*
 * Binds the folder_and_file_tag layout to typed references: the root doubles as tagContainer, and
 * bind resolves ten children by id in a fixed order, from tagsTitle to uploadingProgress. The
 * first child that cannot be found stops binding with a NullPointerException naming its id.
 * Otherwise the private constructor stores every reference once, and the instance holds no other
 * state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of folder_and_file_tag.
 */
public final class FolderAndFileTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching.
   */
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tagsTitle;

  /**
   * A FlexboxLayout from the flexbox library; the layout must declare that type or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Typed as AutoCompleteTextView, so its suggestion methods are available without a cast.
   */
  @NonNull
  public final AutoCompleteTextView tagInput;

  /**
   * Typed as ImageView, so only ImageView and View methods are reachable through it.
   */
  @NonNull
  public final ImageView addTagButton;

  @NonNull
  public final MaterialButton saveTagsButton;

  @NonNull
  public final LinearLayout fileActionsLayout;

  @NonNull
  public final MaterialButton showSelectedFilesButton;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final TextView uploadingMessage;

  @NonNull
  public final ProgressBar uploadingProgress;

  private FolderAndFileTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagContainer,
      @NonNull TextView tagsTitle,
      @NonNull FlexboxLayout tagsLayout,
      @NonNull AutoCompleteTextView tagInput,
      @NonNull ImageView addTagButton,
      @NonNull MaterialButton saveTagsButton,
      @NonNull LinearLayout fileActionsLayout,
      @NonNull MaterialButton showSelectedFilesButton,
      @NonNull MaterialButton uploadButton,
      @NonNull TextView uploadingMessage,
      @NonNull ProgressBar uploadingProgress) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagsTitle = tagsTitle;
    this.tagsLayout = tagsLayout;
    this.tagInput = tagInput;
    this.addTagButton = addTagButton;
    this.saveTagsButton = saveTagsButton;
    this.fileActionsLayout = fileActionsLayout;
    this.showSelectedFilesButton = showSelectedFilesButton;
    this.uploadButton = uploadButton;
    this.uploadingMessage = uploadingMessage;
    this.uploadingProgress = uploadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderAndFileTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderAndFileTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the layout root is returned; with attachToParent true,
    // the root is attached by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.folder_and_file_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderAndFileTagBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks out on null, so after the block id identifies the
    // missing view.
    missingId: {
      // A root other than a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout tagContainer = (LinearLayout) rootView;

      id = R.id.tagsTitle;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagInput;
      AutoCompleteTextView tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.addTagButton;
      ImageView addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.saveTagsButton;
      MaterialButton saveTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTagsButton == null) {
        break missingId;
      }

      id = R.id.fileActionsLayout;
      LinearLayout fileActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileActionsLayout == null) {
        break missingId;
      }

      id = R.id.showSelectedFilesButton;
      MaterialButton showSelectedFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedFilesButton == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // uploadingMessage and uploadingProgress come last, so a missing upload view is reported
      // only once every tag and button view has been found.
      id = R.id.uploadingMessage;
      TextView uploadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadingMessage == null) {
        break missingId;
      }

      id = R.id.uploadingProgress;
      ProgressBar uploadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgress == null) {
        break missingId;
      }

      // The root is cast once more for the private field; it is the same object as tagContainer.
      return new FolderAndFileTagBinding((LinearLayout) rootView, tagContainer, tagsTitle, tagsLayout, tagInput, addTagButton, saveTagsButton, fileActionsLayout, showSelectedFilesButton, uploadButton, uploadingMessage, uploadingProgress);
    }
    // Example: if tagInput is missing, id is R.id.tagInput, the message ends in id/tagInput, and
    // addTagButton through uploadingProgress are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
