/*
 * Wraps the activity_assets layout, whose root is a LinearLayout, and exposes its app bar, view
 * pager, tab layout and toolbar. inflate creates the layout and hands its root to bind, which
 * looks up each required child by id and throws a NullPointerException naming the first one it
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

public final class TabbedActivityBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Refers to the same object as rootView; bind passes the root for both.
     */
    public final LinearLayout contentLayout;

    public final ViewPager viewPager;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    private TabbedActivityBinding(LinearLayout rootView, AppBarLayout appBar, LinearLayout root,
                                 ViewPager viewPager, TabLayout tabs, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = root;
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabbedActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabbedActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches, so the view returned is always the layout's own root and
        // not the parent; the view is added by hand when requested.
        View root = inflater.inflate(R.layout.activity_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabbedActivityBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;
        // Every failed lookup breaks out of this block and a complete set returns inside it, so
        // the code after the block runs only on failure.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new TabbedActivityBinding((LinearLayout) rootView, appBar, root, viewPager, tabs,
                    toolbar);
        }
        // getResourceName returns the full name in the form package:type/entry, so a missing tab
        // layout yields a message ending in "id/tabs".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
