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

/**
 * View holder for a LinearLayout-rooted screen with refresh, list, scroll and shimmer views. bind
 * fails fast on any absent child.
 */
public final class LayoutRefreshBinding {

    private final LinearLayout rootLayout;
    public final MaterialCardView cardView;
    public final LinearLayout contentLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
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

    /**
     * The parameter fifthLayout is stored in the field sixthLayout. Callers pass views in this
     * parameter order.
     */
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
        return rootLayout;
    }

    /**
     * Inflates without a parent, so layout_* attributes on the root are not resolved.
     */
    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here so the returned view is this layout's root and not the parent.
        // Adding it manually afterwards keeps bind working on the right view.
        View root = inflater.inflate(2131558507, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout because of the cast below.
     */
    @NonNull
    public static LayoutRefreshBinding bind(@NonNull View rootView) {
        // Looks up every required view; id holds the one that was missing on failure
        int id;
        missingId:
        {
            id = 2131362100;
            // ViewBindings.findChildViewById returning null is treated as missing. The first failure in this
            // order decides which id is reported.
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362100);
            if (cardView == null) {
                break missingId;
            }
            // The root view doubles as contentLayout and is also passed as rootLayout, so
            // getRoot() and contentLayout return the same view.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = 2131362663;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362663);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131362708;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362708);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131362753;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362753);
            if (thirdLayout == null) {
                break missingId;
            }

            id = 2131362774;
            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362774);
            if (fourthLayout == null) {
                break missingId;
            }

            id = 2131362779;
            LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362779);
            if (fifthLayout == null) {
                break missingId;
            }

            id = 2131363022;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131363022);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131363117;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363117);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363322;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363322);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363346;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131363346);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = 2131363747;
            TextView firstTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131363747);
            if (firstTitle == null) {
                break missingId;
            }

            id = 2131364001;
            TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364001);
            if (secondTitle == null) {
                break missingId;
            }

            id = 2131364017;
            TextView thirdTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364017);
            if (thirdTitle == null) {
                break missingId;
            }

            id = 2131364138;
            TextView fourthTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364138);
            if (fourthTitle == null) {
                break missingId;
            }

            id = 2131364203;
            TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131364203);
            if (fifthTextView == null) {
                break missingId;
            }

            id = 2131364300;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131364300);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131364343;
            // Kept as a plain View, so any view type with this id passes.
            View divider = ViewBindings.findChildViewById(rootView, 2131364343);
            if (divider == null) {
                break missingId;
            }

            // The first two arguments are the same root view. fifthLayout lands in the sixthLayout
            // field.
            return new LayoutRefreshBinding(contentLayout, cardView, contentLayout, firstLayout, secondLayout,
                    thirdLayout, fourthLayout, fifthLayout, refreshLayout, recyclerView, scrollView,
                    shimmerLayout, firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTextView,
                    textView4, divider);
        }
        // The id from the last assignment before the break names the missing view. getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
