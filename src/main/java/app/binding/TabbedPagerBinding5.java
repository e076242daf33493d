/*
 * Holds direct references to the views of a tabbed screen with an app bar, toolbar, tab strip,
 * pager and an included empty-state layout. bind looks up five required views in order and wraps
 * the include in an EmptyStateBinding2. A missing view raises a NullPointerException naming its
 * resource. The inflate overloads inflate the layout, optionally attach it, then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.NonSwipeableViewPager;
import io.hrms.ixnodor.R;

public final class TabbedPagerBinding5 {
    private final LinearLayout rootView;
    
    public final AppBarLayout appBarLayout;
    
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final LinearLayout mainLayout;
    
    public final EmptyStateBinding2 emptyState;
    // FlexibleBenefitActivity reaches the same include as includedToolbarBinding.
    public final EmptyStateBinding2 includedToolbarBinding;
    
    public final TabLayout tabLayout;
    
    public final Toolbar toolbar;
    
    public final NonSwipeableViewPager viewPager;
    
    private TabbedPagerBinding5(LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, EmptyStateBinding2 emptyStateBinding2, TabLayout tabLayout, Toolbar toolbar, NonSwipeableViewPager nonSwipeableViewPager) {
        this.rootView = linearLayout;
        this.appBarLayout = appBarLayout;
        this.mainLayout = linearLayout2;
        this.emptyState = emptyStateBinding2;
        // Both fields receive one argument, so they always refer to the same include binding.
        this.includedToolbarBinding = emptyStateBinding2;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = nonSwipeableViewPager;
    }
    
    public static TabbedPagerBinding5 bind(View rootView) {
        int id;
        // The app bar is checked before the root is cast, so the cast only runs once this lookup
        // has succeeded.
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            LinearLayout linearLayout1 = (LinearLayout)rootView;
            id = R.id.layoutEmptyState;
            View view = ViewBindings.findChildViewById(rootView, R.id.layoutEmptyState);
            if (view != null) {
                // The include's root is wrapped in its own binding before the tab lookup.
                EmptyStateBinding2 emptyStateBinding2 = EmptyStateBinding2.bind(view);
                id = R.id.tabLayoutFlexibleBenefit;
                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.tabLayoutFlexibleBenefit);
                if (tabLayout != null) {
                    id = R.id.toolbarFlexibleBenefit;
                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbarFlexibleBenefit);
                    if (toolbar != null) {
                        id = R.id.viewPagerFlexibleBenefit;
                        NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager)ViewBindings.findChildViewById(rootView, R.id.viewPagerFlexibleBenefit);
                        // Only a found pager returns; a null anywhere above falls through to the
                        // throw.
                        if (nonSwipeableViewPager != null)
                            return new TabbedPagerBinding5(linearLayout1, appBarLayout, linearLayout1, emptyStateBinding2, tabLayout, toolbar, nonSwipeableViewPager); 
                    } 
                } 
            } 
        } else {
            // The app bar lookup runs before id is set, so its ID is recorded here for the message.
            id = R.id.appbar;
        } 
        // id holds the ID of the failed lookup, for example tabLayoutFlexibleBenefit if the tab
        // strip is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static TabbedPagerBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static TabbedPagerBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the new root; attaching afterwards needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_flexible_benefit, parent, false);
        if (attachToParent)
            parent.addView(view); 
        return bind(view);
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
