/*
 * Wraps an inflated layout so callers reach its views through final fields instead of repeated
 * lookups. Either inflate overload builds the tree from R.layout.activity_expense_dashboard and
 * hands its root to bind; bind can also be called on a root inflated elsewhere. bind checks every
 * required child before it calls the private constructor, so a DetailFormBinding exists only when
 * all of them were found. Otherwise bind throws a NullPointerException that names the first
 * missing ID. Apart from these view references, the object keeps no state.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import io.hrms.ixnodor.R;

/**
 * Holds the root plus 29 views. Each one except container is read from ViewBindings.findChildViewById with a fixed ID
 * and must be non-null for bind to return.
 */
public final class DetailFormBinding {
  /**
   * The inflated root view; getRoot returns it, and container refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.buttonAvailableBal. Field names in this class differ from the IDs, so bind is
   * where to check which ID feeds which field.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView valueText;

  /**
   * firstCard comes from R.id.carViewCompensator and secondCard from R.id.cardViewDashboard.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by ID: bind assigns the root itself here, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * row1 to row7 are filled in order from linearLayoutDashboard, linearLayoutDashboardData,
   * linearLayoutErrorMessage, linearLayoutMonthSelect, linearLayoutNoData, linearLayoutSelectDate
   * and linearLyaoutExpense.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from R.id.relativeLayoutData.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * scrollView is filled from R.id.scrollViewDashboardData and secondScrollView from
   * R.id.scrollViewDashboardSkeleton.
   */
  @NonNull
  public final ScrollView secondScrollView;

  /**
   * Found by R.id.shimmer_view_container, the same ID that EmptyListBinding and ShimmerListBinding
   * look up in their own layouts.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Typed as plain View because bind takes R.id.view without a cast, so a widget of any class is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * only stores the references.
   */
  private DetailFormBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView codeText, @NonNull TextView valueText,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout container,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbarLayout,
      @NonNull ScrollView scrollView, @NonNull ScrollView secondScrollView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView labelText, @NonNull TextView valueLabel,
      @NonNull TextView detailText, @NonNull TextView noteText, @NonNull TextView footerText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.codeText = codeText;
    this.valueText = valueText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.progressBar = progressBar;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.scrollView = scrollView;
    this.secondScrollView = secondScrollView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueLabel = valueLabel;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  /**
   * Returns the view passed to bind, which must be the LinearLayout at the top of the layout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached, and with no parent the
   * inflater has nothing to build layout parameters from.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout parameters that
    // suit the parent without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_expense_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the expected IDs. Each found view is cast to its field
   * type, so a view with the right ID but another class fails with ClassCastException rather than
   * the NullPointerException below.
   */
  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the ID just looked up. Example: if buttonScanNewReciept is
    // absent, the first two lookups succeed, id stays at R.id.buttonScanNewReciept, and the
    // message names that resource even if later IDs are also missing.
    missingId: {
      id = R.id.buttonAvailableBal;
      // Each lookup repeats the same steps: set id, search, break on null. Adding a field needs
      // one such step, a constructor parameter and an argument in the final constructor call.
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.buttonCreateNewExpense;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.buttonScanNewReciept;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.carViewCompensator;
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.cardViewDashboard;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out. It throws
      // ClassCastException if the root is not a LinearLayout, and only after the six lookups above
      // have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imageView;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.imageviewHighPriority;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutDashboard;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDashboardData;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutErrorMessage;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutMonthSelect;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoData;
      LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectDate;
      LinearLayout row6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.linearLyaoutExpense;
      LinearLayout row7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.recyclerViewExpenseBook;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutData;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewDashboardData;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewDashboardSkeleton;
      ScrollView secondScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textViewCompensatedAmount;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textViewMsg;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textViewPendingClaimReq;
      TextView valueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.textViewPendingReqCount;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.textViewSelectDate;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.textViewSpendLimit;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so this lookup fails only when nothing carries R.id.view.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root is cast again
      // for rootView, which makes it the same object as container.
      return new DetailFormBinding((LinearLayout) rootView, nameText, codeText, valueText,
          firstCard, secondCard, progressBar, container, leftIcon, rightIcon, row1, row2, row3,
          row4, row5, row6, row7, recyclerView, toolbarLayout, scrollView, secondScrollView,
          shimmerLayout, titleText, subtitleText, labelText, valueLabel, detailText, noteText,
          footerText, dividerView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is
    // readable where the number is not.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
