/*
 * Holds direct references to the views of one list screen layout, found by ID rather than through
 * data binding. bind checks six required views in a fixed order; the included no-data layout is
 * wrapped in its own TextOnlyBinding. If any lookup returns null, bind throws a
 * NullPointerException that names the missing view's resource. The inflate overloads inflate the
 * layout, optionally attach it, then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.hrms.ixnodor.R;

public final class ShimmerListBinding8 {
    /**
     * Same object as mainLayout; bind passes the root view for both.
     */
    private final LinearLayout rootView;
    
    public final LinearLayout mainLayout;
    
    /**
     * Found under linearLayoutErrorMessage, not under a content ID.
     */
    public final LinearLayout contentLayout;
    
    /**
     * Wraps the include found under linearLayoutNoDataMessage.
     */
    public final TextOnlyBinding messageLayout;
    
    public final RecyclerView recyclerView;
    
    public final ScrollView scrollView;
    
    public final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Found under textViewMsg.
     */
    public final TextView titleText;
    
    private ShimmerListBinding8(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextOnlyBinding textOnlyBinding, RecyclerView recyclerView, ScrollView scrollView, ShimmerFrameLayout shimmerFrameLayout, TextView textView) {
        this.rootView = linearLayout;
        this.mainLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.messageLayout = textOnlyBinding;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerFrameLayout;
        this.titleText = textView;
    }
    
    public static ShimmerListBinding8 bind(View rootView) {
        int id;
        // The root is cast to a LinearLayout directly, with no lookup.
        LinearLayout linearLayout2 = (LinearLayout)rootView;
        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayoutErrorMessage);
        if (linearLayout3 != null) {
            id = R.id.linearLayoutNoDataMessage;
            // The include comes back as a plain View and is typed only after TextOnlyBinding.bind
            // wraps it.
            View view = ViewBindings.findChildViewById(rootView, R.id.linearLayoutNoDataMessage);
            if (view != null) {
                // The nested binding is built before id moves on, so its own checks run before the
                // remaining lookups.
                TextOnlyBinding textOnlyBinding = TextOnlyBinding.bind(view);
                id = R.id.recyclerViewLeaveRequest;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerViewLeaveRequest);
                if (recyclerView != null) {
                    id = R.id.scrollViewSkeleton;
                    ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, R.id.scrollViewSkeleton);
                    if (scrollView != null) {
                        id = R.id.shimmer_view_container;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
                        if (shimmerFrameLayout != null) {
                            id = R.id.textViewMsg;
                            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewMsg);
                            if (textView != null)
                                return new ShimmerListBinding8(linearLayout2, linearLayout2, linearLayout3, textOnlyBinding, recyclerView, scrollView, shimmerFrameLayout, textView); 
                        } 
                    } 
                } 
            } 
        } else {
            // The first lookup happens before id is assigned, so its ID is recorded only on this
            // failure path.
            id = R.id.linearLayoutErrorMessage;
        } 
        // Reached whenever a lookup returns null; id still holds the ID that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ShimmerListBinding8 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ShimmerListBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so bind gets the new root; the parent only supplies layout
        // params, and attaching needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_leave_request_list, parent, false);
        if (attachToParent)
            parent.addView(view); 
        return bind(view);
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
