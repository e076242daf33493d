/*
 * Wraps the views of a layout with a balance card, state panels, a pull-to-refresh list and a
 * shimmer skeleton, using plain view binding with no data binding. inflate builds the view tree,
 * and bind then looks up each required view by id in a fixed order inside a labelled block.
 * Finding every view builds the binding, while the first lookup that returns null breaks out of
 * the block and throws with that view's resource name. The root is cast to LinearLayout and serves
 * as both getRoot and contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import io.hrms.ixnodor.R;

public final class LayoutRefreshBinding {

    /**
     * Same object as contentLayout, since bind passes the root view for both.
     */
    private final LinearLayout rootLayout;
    public final MaterialCardView cardView;
    public final LinearLayout contentLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    /**
     * Set from the constructor's fifthLayout parameter, which bind fills with the
     * linearLayoutSkeleton view.
     */
    public final LinearLayout sixthLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final TextView fourthTitle;
    public final TextView fifthTextView;
    public final TextView textView4;
    public final View divider;

    private LayoutRefreshBinding(LinearLayout rootLayout,
                                 com.google.android.material.card.MaterialCardView cardView,
                                 LinearLayout contentLayout,
                                 LinearLayout firstLayout,
                                 LinearLayout secondLayout,
                                 LinearLayout thirdLayout,
                                 LinearLayout fourthLayout,
                                 LinearLayout fifthLayout,
                                 final SwipeRefreshLayout refreshLayout,
                                 final androidx.recyclerview.widget.RecyclerView recyclerView,
                                 final NestedScrollView scrollView,
                                 final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
                                 final TextView firstTitle,
                                 final TextView secondTitle, final android.widget.TextView thirdTitle,
                                 final TextView fourthTitle,
                                 final TextView fifthTextView,
                                 final TextView textView4,
                                 final android.view.View divider) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.sixthLayout = fifthLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTextView = fifthTextView;
        this.textView4 = textView4;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed in by bind, which is the view that inflate created.
        return rootLayout;
    }

    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that parent only supplies layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_expense_wallet, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps bind looking up views from the inflated root, not
            // from the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshBinding bind(@NonNull View rootView) {
        // Looks up every required view; id holds the one that was missing on failure
        int id;
        // Each break inside this block skips the return and lands on the throw after it, with id
        // still holding the last id tried.
        missingId:
        {
            id = R.id.carviewBalance;
            // ViewBindings.findChildViewById returning null is treated as missing. The first failure in this
            // order decides which id is reported.
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.carviewBalance);
            if (cardView == null) {
                // Example: if this card is found but linearLayoutCalenderContainer is not, id
                // holds that second id when the break runs, and the message names it.
                break missingId;
            }
            // The root is cast before any lookup of other layouts, so a root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view error.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = R.id.linearLayoutCalenderContainer;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutCalenderContainer);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutErrorMessage;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutErrorMessage);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutNoData;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutNoData);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutSelectDate;
            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSelectDate);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutSkeleton;
            LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSkeleton);
            if (fifthLayout == null) {
                break missingId;
            }

            id = R.id.passBookSwipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.passBookSwipeRefreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewExpensePassBook;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewExpensePassBook);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollViewSkeleton;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollViewSkeleton);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.textViewAvailableBalance;
            TextView firstTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAvailableBalance);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.textViewMsg;
            TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMsg);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.textViewNoData;
            TextView thirdTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNoData);
            if (thirdTitle == null) {
                break missingId;
            }

            id = R.id.textViewSelectDate;
            TextView fourthTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSelectDate);
            if (fourthTitle == null) {
                break missingId;
            }

            id = R.id.textViewTotalExpenseCount;
            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTotalExpenseCount);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.textviewUsedAmount;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textviewUsedAmount);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.view;
            // Kept as a plain View, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, R.id.view);
            if (divider == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as contentLayout.
            return new LayoutRefreshBinding(contentLayout, cardView, contentLayout, firstLayout, secondLayout,
                    thirdLayout, fourthLayout, fifthLayout, refreshLayout, recyclerView, scrollView,
                    shimmerLayout, firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTextView,
                    textView4, divider);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced. It signals the
        // layout and the expected views do not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
