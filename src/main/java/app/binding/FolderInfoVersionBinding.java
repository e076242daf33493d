/*
 * Maps the folder_info_version view tree onto typed fields: text rows with their containers, a
 * current-version block, and two RecyclerViews. inflate creates the tree and passes it to bind.
 * bind resolves sixteen children by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. The root ScrollView is reused as infoAndVersionContainer,
 * so it is never searched for. Nothing here fills text or sets adapters; callers do that through
 * the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of folder_info_version.
 */
public final class FolderInfoVersionBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same ScrollView object as infoAndVersionContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView infoAndVersionContainer;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView modifiedDate;

  /**
   * The three LinearLayout rows are bound apart from the TextViews inside them, so a caller can
   * hide or show a whole row and not just its value.
   */
  @NonNull
  public final LinearLayout documentTypeLayout;

  @NonNull
  public final TextView documentType;

  @NonNull
  public final LinearLayout documentSizeLayout;

  @NonNull
  public final TextView documentSize;

  @NonNull
  public final LinearLayout currentVersionLayout;

  @NonNull
  public final TextView currentVersionName;

  @NonNull
  public final TextView currentVersionDate;

  @NonNull
  public final TextView versionHistoryTitle;

  /**
   * This class sets no adapter on either RecyclerView; the owning screen must supply one before
   * any list rows appear.
   */
  @NonNull
  public final RecyclerView versionRecyclerView;

  @NonNull
  public final TextView viewAllShared;

  @NonNull
  public final TextView noSharedEmployeeText;

  @NonNull
  public final RecyclerView sharedEmployeeRecyclerView;

  /**
   * Private and called only from bind, which passes views it has already resolved; the constructor
   * does no lookups itself.
   */
  private FolderInfoVersionBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView infoAndVersionContainer,
      @NonNull TextView folderName,
      @NonNull TextView createdDate,
      @NonNull TextView createdBy,
      @NonNull TextView modifiedDate,
      @NonNull LinearLayout documentTypeLayout,
      @NonNull TextView documentType,
      @NonNull LinearLayout documentSizeLayout,
      @NonNull TextView documentSize,
      @NonNull LinearLayout currentVersionLayout,
      @NonNull TextView currentVersionName,
      @NonNull TextView currentVersionDate,
      @NonNull TextView versionHistoryTitle,
      @NonNull RecyclerView versionRecyclerView,
      @NonNull TextView viewAllShared,
      @NonNull TextView noSharedEmployeeText,
      @NonNull RecyclerView sharedEmployeeRecyclerView) {
    this.rootView = rootView;
    this.infoAndVersionContainer = infoAndVersionContainer;
    this.folderName = folderName;
    this.createdDate = createdDate;
    this.createdBy = createdBy;
    this.modifiedDate = modifiedDate;
    this.documentTypeLayout = documentTypeLayout;
    this.documentType = documentType;
    this.documentSizeLayout = documentSizeLayout;
    this.documentSize = documentSize;
    this.currentVersionLayout = currentVersionLayout;
    this.currentVersionName = currentVersionName;
    this.currentVersionDate = currentVersionDate;
    this.versionHistoryTitle = versionHistoryTitle;
    this.versionRecyclerView = versionRecyclerView;
    this.viewAllShared = viewAllShared;
    this.noSharedEmployeeText = noSharedEmployeeText;
    this.sharedEmployeeRecyclerView = sharedEmployeeRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderInfoVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderInfoVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_info_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderInfoVersionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      // A root that is not a ScrollView fails here with ClassCastException, before any child
      // lookup runs.
      ScrollView infoAndVersionContainer = (ScrollView) rootView;

      // findChildViewById searches the views under the root, not the root itself; a null result
      // for any of the sixteen ids below aborts the whole bind.
      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.modifiedDate;
      TextView modifiedDate = ViewBindings.findChildViewById(rootView, id);
      if (modifiedDate == null) {
        break missingId;
      }

      id = R.id.documentTypeLayout;
      LinearLayout documentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeLayout == null) {
        break missingId;
      }

      id = R.id.documentType;
      TextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.documentSizeLayout;
      LinearLayout documentSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeLayout == null) {
        break missingId;
      }

      id = R.id.documentSize;
      TextView documentSize = ViewBindings.findChildViewById(rootView, id);
      if (documentSize == null) {
        break missingId;
      }

      id = R.id.currentVersionLayout;
      LinearLayout currentVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionLayout == null) {
        break missingId;
      }

      id = R.id.currentVersionName;
      TextView currentVersionName = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionName == null) {
        break missingId;
      }

      id = R.id.currentVersionDate;
      TextView currentVersionDate = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionDate == null) {
        break missingId;
      }

      id = R.id.versionHistoryTitle;
      TextView versionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionHistoryTitle == null) {
        break missingId;
      }

      id = R.id.versionRecyclerView;
      RecyclerView versionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (versionRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllShared;
      TextView viewAllShared = ViewBindings.findChildViewById(rootView, id);
      if (viewAllShared == null) {
        break missingId;
      }

      id = R.id.noSharedEmployeeText;
      TextView noSharedEmployeeText = ViewBindings.findChildViewById(rootView, id);
      if (noSharedEmployeeText == null) {
        break missingId;
      }

      id = R.id.sharedEmployeeRecyclerView;
      RecyclerView sharedEmployeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sharedEmployeeRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and once as infoAndVersionContainer.
      return new FolderInfoVersionBinding((ScrollView) rootView, infoAndVersionContainer, folderName, createdDate, createdBy, modifiedDate, documentTypeLayout, documentType, documentSizeLayout, documentSize, currentVersionLayout, currentVersionName, currentVersionDate, versionHistoryTitle, versionRecyclerView, viewAllShared, noSharedEmployeeText, sharedEmployeeRecyclerView);
    }
    // Example: with no versionRecyclerView under the root, the first twelve lookups succeed, id
    // still holds R.id.versionRecyclerView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
