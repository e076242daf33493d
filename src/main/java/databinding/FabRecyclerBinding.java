/*
 * Binds the fab_recycler layout: the root is the container, the view with id header is wrapped in
 * a BottomBarBinding, and five more children are looked up by id. bind checks them in a fixed
 * order and throws NullPointerException naming the first missing id. Otherwise the private
 * constructor stores them all once.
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

import app.binding.BottomBarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of fab_recycler.
 */
public final class FabRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout languageEditContainer;

  /**
   * Bound from the child whose id is header, not bottomBar, so changes to the layout must keep
   * that id.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FloatingActionButton addButton;

  private FabRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageEditContainer,
      @NonNull BottomBarBinding bottomBar,
      @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout footerLayout,
      @NonNull FloatingActionButton addButton) {
    this.rootView = rootView;
    this.languageEditContainer = languageEditContainer;
    this.bottomBar = bottomBar;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent by hand,
    // so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.fab_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout languageEditContainer = (LinearLayout) rootView;

      // Only the header view's presence is checked here; its inner views are resolved by
      // BottomBarBinding.bind on the next line.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BottomBarBinding bottomBar = BottomBarBinding.bind(header);

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.addButton;
      // The add button is checked last, so a layout missing several children reports the earliest
      // one in this order instead.
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      return new FabRecyclerBinding((LinearLayout) rootView, languageEditContainer, bottomBar, filterLayout, sortLayout, recyclerView, footerLayout, addButton);
    }
    // Example: with no sortLayout, id holds R.id.sortLayout, the message ends in id/sortLayout,
    // and recyclerView, footerLayout and addButton are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
