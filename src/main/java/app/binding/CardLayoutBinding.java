/*
 * Holds typed references to the views of the R.layout.activity_mark_attendance layout, so callers
 * reach them as fields rather than looking each one up. The inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves thirteen child ids one after another and stops at the first one it cannot find,
 * throwing an error that names that id. Only when every id is present does it build the binding,
 * whose fields are all final. The root is exposed twice, through getRoot() and as rootLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import io.hrms.ixnodor.R;

public final class CardLayoutBinding {
  /**
   * The root is kept private and returned by getRoot(); it is the same object as the public
   * rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  /**
   * Private so that instances come only from bind, which passes an argument only after finding it;
   * each final field is set once here.
   */
  private CardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LottieAnimationView animationView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView labelView,
      @NonNull TextView captionView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.animationView = animationView;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.captionView = captionView;
    this.footerView = footerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is passed only so the root's layout params resolve
    // against it, and the addView below does the attaching. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_mark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup leaves the labeled block with id still set to
    // it, and the code after the block reports that id.
    int id;
    missingId: {
      id = R.id.cardViewclockin;
      // Each lookup searches the children of rootView; a view with this id but of another type
      // fails the cast with ClassCastException instead of reaching the null check.
      CardView cardFirst = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardViewclockout;
      CardView cardSecond = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.displaymap_cardView;
      CardView cardThird = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddress;
      LinearLayout layoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.linearLayoutInOut;
      LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.lottieFingerPrint;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root needs no lookup: the passed view itself is cast, so it must be a RelativeLayout
      // or this throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textViewHeading;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textViewclockin;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.textViewclockinheading;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.textViewclockout;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.textViewclockoutheading;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is passed both as the private
      // rootView and as rootLayout.
      return new CardLayoutBinding((RelativeLayout) rootView, rootLayout, cardFirst, cardSecond,
          cardThird, layoutFirst, layoutSecond, animationView, fragmentContainer, titleView,
          subtitleView, valueView, labelView, captionView, footerView);
    }
    // Example: if R.id.map is absent, id still equals R.id.map here and the message ends with that
    // id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
