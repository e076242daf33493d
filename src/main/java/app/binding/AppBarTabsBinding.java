/*
 * Binds the activity_new_employment_edit layout to typed fields through view binding. Its
 * LinearLayout root contains an app bar, a view pager, a tab layout and a toolbar. inflate builds
 * the view tree and hands it to bind. bind looks each child up by id and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;

public final class AppBarTabsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    private AppBarTabsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
                              @NonNull ViewPager viewPager, @NonNull LinearLayout contentLayout,
                              @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarTabsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below, so the root is
        // added at most once. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_new_employment_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarTabsBinding bind(@NonNull View rootView) {
        // Each step records the id before its lookup, so when a lookup returns null the break
        // leaves id naming that view. For example, a layout without view_pager throws "Missing
        // required view with ID: <package>:id/view_pager".
        int id;
        missingId:
        {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself serves as contentLayout, so a root that is not a LinearLayout fails
            // here with ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarTabsBinding((LinearLayout) rootView, appBar, viewPager, contentLayout,
                    tabLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
