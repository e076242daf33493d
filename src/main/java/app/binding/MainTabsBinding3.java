/*
 * Gives typed access to the main_tabs layout: an app bar, a ViewPager, a TabLayout and a Toolbar
 * found below a LinearLayout root, which is also exposed as content. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent only on request, and calls bind.
 * bind checks each required view in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.R;

public final class MainTabsBinding3 {
    public final AppBarLayout appBar;

    public final LinearLayout content;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    private final LinearLayout rootView;

    private MainTabsBinding3(LinearLayout rootView, AppBarLayout appBar,
                             LinearLayout content, ViewPager viewPager, TabLayout tabLayout,
                             Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.content = content;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MainTabsBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTabsBinding3 inflate(LayoutInflater inflater, ViewGroup parent,

                                           boolean attachToParent) {

        // The inflater never attaches here; parent only supplies layout params, and it must be
        // non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MainTabsBinding3 bind(View rootView) {

        // Tracks the current lookup so the throw below can report which view was missing; rootView
        // must be a LinearLayout or the cast after appBar fails with ClassCastException.
        int id;
        missingId:
        {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root view itself is the content layout.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup succeeded; the root fills both the private root and content.
            return new MainTabsBinding3((LinearLayout) rootView, appBar, content, viewPager, tabLayout, toolbar);
        }
        // Reached only by a break; for example, when the toolbar is absent id is R.id.toolbar and
        // its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
