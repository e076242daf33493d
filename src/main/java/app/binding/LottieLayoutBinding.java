/*
 * Holds typed references to the views of one inflated layout: three Lottie animation views, two
 * inner LinearLayouts and a message TextView under a LinearLayout root. inflate builds the view
 * tree and passes it to bind. bind looks up each child by id and either returns a complete binding
 * or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import io.hrms.ixnodor.R;

public final class LottieLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final TextView messageText;

  private LottieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LottieAnimationView successAnimation,
      @NonNull LottieAnimationView errorAnimation, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself afterwards, so bind always receives the
    // layout's own root; passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_claim_request_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed. Ids
    // fill the constructor in order, so loadingAnimation holds the view with id errorlottiee and
    // errorAnimation the view with id successlottiee.
    missingId: {
      id = R.id.errorlottiee;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.linearLayoutError;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutSuccess;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingLottiee;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.successlottiee;
      LottieAnimationView errorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.textViewErrorMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LottieLayoutBinding((LinearLayout) rootView, loadingAnimation, contentLayout,
          emptyLayout, successAnimation, errorAnimation, messageText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
