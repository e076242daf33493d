/*
 * Holds typed references to the views of the activity_employee_preferences layout, which has a
 * LinearLayout root with an app bar, tab layout, toolbar and view pager. inflate() inflates the
 * layout, optionally adds it to a parent, and passes the root to bind(). bind() looks up each
 * child by id and throws as soon as one is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import io.hrms.ixnodor.R;

public final class MainTabsBinding {

    public final AppBarLayout appBar;
    /**
     * bodyLayout and the private root hold the same LinearLayout object. bind() casts the root
     * view once and passes it for both parameters.
     */
    public final LinearLayout bodyLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;

    private MainTabsBinding(LinearLayout rootLayout, AppBarLayout appBar, LinearLayout bodyLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.bodyLayout = bodyLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static MainTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, so bind() receives the layout's own root. It is
        // added by hand afterwards, so a non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_employee_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MainTabsBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it still names the missing view. For
        // example, a layout without the toolbar stops at the third check and reports
        // toolbarEmpPreference.
        int id = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBar != null) {
            // The root itself must be a LinearLayout. Otherwise this cast throws
            // ClassCastException before the remaining lookups run.
            LinearLayout bodyLayout = (LinearLayout)rootView;
            id = R.id.tabLayoutEmpPreference;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.toolbarEmpPreference;
                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.viewPagerEmpPreference;
                    ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new MainTabsBinding(bodyLayout, appBar, bodyLayout, tabLayout, toolbar, viewPager);
                    }
                }
            }
        }

        // This is reached only when a lookup returned null. The failing id is turned into its
        // resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
