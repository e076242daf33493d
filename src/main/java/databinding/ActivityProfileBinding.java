/*
 * Holds the view tree of activity_profile, rooted at a ScrollView, with twenty-four child views
 * kept in public final fields. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also wrap a tree that already exists. bind resolves every field by id before
 * it constructs anything, so an instance only exists once all twenty-four views were found. The
 * fields are final and never change after that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Views of activity_profile: photo, name, designation, department, profile completion, contact
 * rows, section links and the education and employment lists, under the names its screen uses.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView q;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView D;

  @NonNull
  public final RoundCornerProgressBar y;

  @NonNull
  public final TextView I;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ImageView n;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView p;

  @NonNull
  public final LinearLayout A;

  @NonNull
  public final LinearLayout B;

  @NonNull
  public final LinearLayout C;

  @NonNull
  public final LinearLayout F;

  @NonNull
  public final LinearLayout G;

  @NonNull
  public final LinearLayout K;

  @NonNull
  public final LinearLayout z;

  @NonNull
  public final LinearLayout J;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout w;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final RecyclerView e;

  private ActivityProfileBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView q,
      @NonNull TextView H,
      @NonNull TextView E,
      @NonNull TextView D,
      @NonNull RoundCornerProgressBar y,
      @NonNull TextView I,
      @NonNull ImageView i,
      @NonNull ImageView j,
      @NonNull ImageView n,
      @NonNull TextView l,
      @NonNull TextView p,
      @NonNull LinearLayout A,
      @NonNull LinearLayout B,
      @NonNull LinearLayout C,
      @NonNull LinearLayout F,
      @NonNull LinearLayout G,
      @NonNull LinearLayout K,
      @NonNull LinearLayout z,
      @NonNull LinearLayout J,
      @NonNull LinearLayout g,
      @NonNull LinearLayout s,
      @NonNull LinearLayout w,
      @NonNull RecyclerView d,
      @NonNull RecyclerView e) {
    this.rootView = rootView;
    this.q = q;
    this.H = H;
    this.E = E;
    this.D = D;
    this.y = y;
    this.I = I;
    this.i = i;
    this.j = j;
    this.n = n;
    this.l = l;
    this.p = p;
    this.A = A;
    this.B = B;
    this.C = C;
    this.F = F;
    this.G = G;
    this.K = K;
    this.z = z;
    this.J = J;
    this.g = g;
    this.s = s;
    this.w = w;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received as rootView; every child field refers to a view
    // somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes have nothing to be resolved
    // against; use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself rather than parent; the
    // optional addView below then attaches it, and a true attachToParent with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed and can be reported below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields and stop at the first miss; with q and H
      // present but E absent, the third break fires and the message names E.
      id = R.id.q;
      // findChildViewById is generic, so its result is cast to the variable's declared type; a
      // view of another class under this id fails with ClassCastException here, not with the
      // missing-view error.
      CircleImageView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.H;
      TextView H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.D;
      TextView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.y;
      RoundCornerProgressBar y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.I;
      TextView I = ViewBindings.findChildViewById(rootView, id);
      if (I == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // From here on the lookups switch from text, image and progress views to LinearLayouts and
      // then the two RecyclerViews; each still searches the whole tree under rootView, not inside
      // an earlier result.
      id = R.id.A;
      LinearLayout A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      LinearLayout B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayout C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.F;
      LinearLayout F = ViewBindings.findChildViewById(rootView, id);
      if (F == null) {
        break missingId;
      }

      id = R.id.G;
      LinearLayout G = ViewBindings.findChildViewById(rootView, id);
      if (G == null) {
        break missingId;
      }

      id = R.id.K;
      LinearLayout K = ViewBindings.findChildViewById(rootView, id);
      if (K == null) {
        break missingId;
      }

      id = R.id.z;
      LinearLayout z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.J;
      LinearLayout J = ViewBindings.findChildViewById(rootView, id);
      if (J == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups; a root of another class
      // throws ClassCastException even when every child was found.
      return new ActivityProfileBinding((ScrollView) rootView, q, H, E, D, y, I, i, j, n, l, p, A, B, C, F, G, K, z, J, g, s, w, d, e);
    }
    // getResourceName turns the numeric id into its "package:id/name" text, so the message shows
    // which named view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view; callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
