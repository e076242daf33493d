/*
 * Binds the apptabspagerlayout resource: a LinearLayout root with an AppBarLayout, TabLayout,
 * Toolbar and ViewPager found by ID. The inflate overloads create the root and call bind. bind
 * looks up the four views in that order and passes them with the root to the private constructor.
 * The first missing view ends bind with a NullPointerException naming its ID.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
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

public final class TabbedPagerBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final TabLayout tabs;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final ViewPager pager;

	private TabbedPagerBinding(
		@NonNull LinearLayout rootView,
		@NonNull AppBarLayout appBar,
		@NonNull TabLayout tabs,
		@NonNull Toolbar toolbar,
		@NonNull ViewPager pager
	) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.tabs = tabs;
		this.toolbar = toolbar;
		this.pager = pager;
	}

	@NonNull
	public LinearLayout getRootView() {
		return rootView;
	}

	@NonNull
	public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only shapes the layout params here. The view is attached in the next step, and
		// only if asked, which requires a non-null parent.
		View root = inflater.inflate(R.layout.apptabspagerlayout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TabbedPagerBinding bind(@NonNull View rootView) {
		// Looks up each required child in order; the first missing ID is reported below.
		int id;
		// A break skips the constructor call with id naming the failed lookup. For example, a
		// layout lacking tabs reports R.id.tabs even if toolbar and pager are also missing,
		// because tabs is checked first.
		missingId: {
			id = R.id.appBar;
			AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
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

			id = R.id.pager;
			ViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the root is not a LinearLayout, after all
			// four views were found.
			return new TabbedPagerBinding((LinearLayout) rootView, appBar, tabs, toolbar, pager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
