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

/**
 * Binds a list layout with a shimmer placeholder, a scroll view, a recycler view, a title and an
 * included message layout wrapped in TextOnlyBinding.
 */
public final class ShimmerListBinding8 {
    private final LinearLayout rootView;
    
    /**
     * This is the same object as rootView, because bind passes the root view for both.
     */
    public final LinearLayout mainLayout;
    
    public final LinearLayout contentLayout;
    
    public final TextOnlyBinding messageLayout;
    
    public final RecyclerView recyclerView;
    
    public final ScrollView scrollView;
    
    public final ShimmerFrameLayout shimmerLayout;
    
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
    
    /**
     * The root is cast first, so a root of another type throws ClassCastException before any child
     * is looked up. Lookups run in a fixed order, and the first missing view ends the chain.
     */
    public static ShimmerListBinding8 bind(View paramView) {
        int i;
        LinearLayout linearLayout2 = (LinearLayout)paramView;
        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.linearLayoutErrorMessage);
        if (linearLayout3 != null) {
            i = R.id.linearLayoutNoDataMessage;
            // Fetched as a plain View because it is an include, and then wrapped by
            // TextOnlyBinding.bind.
            View view = ViewBindings.findChildViewById(paramView, R.id.linearLayoutNoDataMessage);
            if (view != null) {
                TextOnlyBinding textOnlyBinding = TextOnlyBinding.bind(view);
                i = R.id.recyclerViewLeaveRequest;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(paramView, R.id.recyclerViewLeaveRequest);
                if (recyclerView != null) {
                    i = R.id.scrollViewSkeleton;
                    ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(paramView, R.id.scrollViewSkeleton);
                    if (scrollView != null) {
                        i = R.id.shimmer_view_container;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(paramView, R.id.shimmer_view_container);
                        if (shimmerFrameLayout != null) {
                            i = R.id.textViewMsg;
                            TextView textView = (TextView)ViewBindings.findChildViewById(paramView, R.id.textViewMsg);
                            if (textView != null)
                                return new ShimmerListBinding8(linearLayout2, linearLayout2, linearLayout3, textOnlyBinding, recyclerView, scrollView, shimmerFrameLayout, textView); 
                        } 
                    } 
                } 
            } 
        } else {
            // The first lookup happens before i is assigned, so its ID is recorded only on this
            // failure path.
            i = R.id.linearLayoutErrorMessage;
        } 
        String resourceName = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static ShimmerListBinding8 inflate(LayoutInflater paramLayoutInflater) {
        return inflate(paramLayoutInflater, null, false);
    }
    
    public static ShimmerListBinding8 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Inflated detached so that bind sees the layout root itself. A true flag with a null
        // parent throws at addView.
        View view = paramLayoutInflater.inflate(R.layout.activity_leave_request_list, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view); 
        return bind(view);
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
