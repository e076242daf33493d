/*
 * Wraps list_header, a no-network panel with a retry button, in typed fields. The panel is the
 * root view itself, so bind looks up only the retry button. The root is stored under four names
 * and the button under two, all final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * The no-network panel with its retry button, reached under the names its screens use.
 */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view, not a child; noNetworkLayout, noNetworkView and noInternetContainer are this
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final LinearLayout noNetworkView;

  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Same MaterialButton as retryButton.
   */
  @NonNull
  public final MaterialButton btnRetry;

  private ListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.container = container;
    this.noNetworkLayout = container;
    this.noNetworkView = container;
    this.noInternetContainer = container;
    this.retryButton = retryButton;
    this.btnRetry = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: the root is the panel. A root that is not a LinearLayout throws
      // ClassCastException here, before the labelled exit can report it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ListHeaderBinding((LinearLayout) rootView, container, retryButton);
    }
    // id still holds R.id.retryButton, the only lookup that can fail, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
