/*
 * Holds typed references to the views of one inflated layout whose root is a DrawerLayout. Callers
 * either go through inflate, which creates the view tree and hands its root to bind, or pass an
 * existing root straight to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one absent, throwing with that id's resource name. The root itself doubles as
 * the drawerLayout field. The nested app bar view is wrapped by MainAppBarBinding.bind, so its own
 * children are checked as well.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerLayoutBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainAppBarBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DrawerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull MainAppBarBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView returns the layout's own root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view; the labelled
    // block lets every failed lookup jump to the single throw below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      MainAppBarBinding binding_appBar = MainAppBarBinding.bind(appBar);

      // The root is cast rather than searched for, so a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          navigationView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
