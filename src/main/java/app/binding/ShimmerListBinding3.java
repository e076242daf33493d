/*
 * Holds typed references to the activity_change_optional_holiday layout. Its root is a
 * NestedScrollView that contains a button, two LinearLayouts, a RecyclerView, a ShimmerFrameLayout
 * and a TextView. inflate() inflates the layout detached, optionally adds the root to a parent,
 * and hands it to bind(). bind() resolves each child by id in a fixed order and throws on the
 * first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

public final class ShimmerListBinding3 {

    public final MaterialButton retryButton;
    public final LinearLayout contentTop;
    public final LinearLayout contentBottom;
    /**
     * scrollView and the private root refer to the same NestedScrollView. bind() passes the cast
     * root for both.
     */
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleView;
    private final NestedScrollView rootView;

    private ShimmerListBinding3(NestedScrollView rootView, MaterialButton retryButton, LinearLayout contentTop, LinearLayout contentBottom, NestedScrollView scrollView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView titleView) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.contentTop = contentTop;
        this.contentBottom = contentBottom;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ShimmerListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ShimmerListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so bind() always receives the layout's own root. When
        // attachToParent is true, the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_change_optional_holiday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ShimmerListBinding3 bind(View rootView) {
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing view. For example, if the RecyclerView is absent, the first three lookups
        // succeed and the message carries the resource name of
        // recyclerViewChangeOptionalHolidayList.
        int id = R.id.buttonSaveOptionalHoliday;
        MaterialButton retryButton = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.buttonSaveOptionalHoliday);
        if (retryButton != null) {
            id = R.id.linearLayoutDisplayMessage;
            LinearLayout contentTop = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contentTop != null) {
                id = R.id.linearLayoutcontent;
                LinearLayout contentBottom = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (contentBottom != null) {
                    // The root is cast only after the first three children are found. This cast
                    // throws ClassCastException if the root is not a NestedScrollView.
                    NestedScrollView scrollView = (NestedScrollView)rootView;
                    id = R.id.recyclerViewChangeOptionalHolidayList;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.shimmerViewContainer;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = R.id.textViewSelectLimit;
                            TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // Each found view is passed once, except the root, which fills
                                // both the root and scrollView parameters.
                                return new ShimmerListBinding3(scrollView, retryButton, contentTop, contentBottom, scrollView, recyclerView, shimmerLayout, titleView);
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when a view is missing. getResourceName turns the numeric id into
        // its package-qualified name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
