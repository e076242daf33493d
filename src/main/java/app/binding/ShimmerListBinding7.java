/*
 * Wraps the views of the activity_leave_balance layout, whose root is a LinearLayout, in typed
 * final fields. These are a swipe-refresh container, a message container, a list, a skeleton
 * scroll view with its shimmer frame, and two texts. inflate loads the layout unattached, adds it
 * to the parent on request and passes it to bind. bind looks up seven required children in a fixed
 * order and throws a NullPointerException naming the first one that is absent. getRoot and
 * contentLayout return the same root object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ShimmerListBinding7 {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView titleText;
    /**
     * Backs getRoot; bind passes the root both here and as contentLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;

    private ShimmerListBinding7(
        @NonNull LinearLayout root,
        @NonNull LinearLayout contentLayout,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull LinearLayout listContainer,
        @NonNull RecyclerView recyclerView,
        @NonNull ScrollView scrollView,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ShimmerListBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ShimmerListBinding7 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind casts;
        // attaching happens in the next step.
        View view = inflater.inflate(R.layout.activity_leave_balance, parent, false);

        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ShimmerListBinding7 bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException instead of the missing-view message.
        final LinearLayout root = (LinearLayout) rootView;
        // id holds the id of the lookup in progress, and a null result leaves it there. For
        // example, if shimmerViewContainer is absent, the exception names
        // R.id.shimmerViewContainer.
        int id = R.id.leaveBalanceSwipeRefreshLayout;

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = R.id.linearLayoutDisplayMessage;
            // The view found under linearLayoutDisplayMessage is stored as listContainer.
            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContainer != null) {
                id = R.id.recyclerViewLeaveBalance;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.scrollViewLeaveBalanceSkeleton;
                    // scrollViewLeaveBalanceSkeleton fills scrollView, and shimmerViewContainer
                    // fills shimmerLayout.
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = R.id.shimmerViewContainer;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = R.id.textViewLeaveHeading;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.textViewMessage;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    // root is passed twice, as the stored root and as
                                    // contentLayout.
                                    return new ShimmerListBinding7(
                                        root,
                                        root,
                                        refreshLayout,
                                        listContainer,
                                        recyclerView,
                                        scrollView,
                                        shimmerLayout,
                                        titleText,
                                        subtitleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the failing id's package:type/entry name for the message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(name));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
