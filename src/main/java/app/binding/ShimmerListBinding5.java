/*
 * Wraps the views of the activity_shimmer_list5 layout: a shimmer skeleton inside a ScrollView, a
 * RecyclerView, two message containers and a message TextView. inflate builds the layout and calls
 * bind. bind finds every child by ID in a fixed order and throws a NullPointerException naming the
 * first missing ID. The LinearLayout root fills both the private rootView and the public
 * rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ShimmerListBinding5 {
   private final LinearLayout rootView;
   /**
    * linearLayout comes from linearLayoutErrorMessage, and linearLayout2 comes from
    * linearLayoutNoData.
    */
   public final LinearLayout linearLayout;
   public final LinearLayout linearLayout2;
   public final LinearLayout rootLayout;
   public final RecyclerView recyclerView;
   public final ScrollView scrollView;
   public final ShimmerFrameLayout shimmerLayout;
   public final TextView textView;

   private ShimmerListBinding5(LinearLayout rootView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout rootLayout, RecyclerView recyclerView, ScrollView scrollView, ShimmerFrameLayout shimmerLayout, TextView textView) {
      this.rootView = rootView;
      this.linearLayout = linearLayout;
      this.linearLayout2 = linearLayout2;
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.shimmerLayout = shimmerLayout;
      this.textView = textView;
   }

   /**
    * id is reassigned before every lookup, so when one returns null the exception at the end
    * reports that exact ID. Example: a layout without shimmer_view_container passes the first four
    * checks, id stays at R.id.shimmer_view_container, and the message ends with its resource name.
    */
   public static ShimmerListBinding5 bind(View root) {
      int id = R.id.linearLayoutErrorMessage;
      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
      if (linearLayout != null) {
         id = R.id.linearLayoutNoData;
         LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(root, id);
         if (linearLayout2 != null) {
            // The root is cast after only two lookups, so a root that is not a LinearLayout throws
            // ClassCastException before the later children are checked.
            LinearLayout rootLayout = (LinearLayout)root;
            id = R.id.recyclerViewNotification;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
               id = R.id.scrollViewSkeleton;
               ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(root, id);
               if (scrollView != null) {
                  id = R.id.shimmer_view_container;
                  ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(root, id);
                  if (shimmerLayout != null) {
                     id = R.id.textViewMsg;
                     TextView textView = (TextView)ViewBindings.findChildViewById(root, id);
                     if (textView != null) {
                        return new ShimmerListBinding5(rootLayout, linearLayout, linearLayout2, rootLayout, recyclerView, scrollView, shimmerLayout, textView);
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ShimmerListBinding5 inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Attaches by hand after an unattached inflate, so attachToParent true needs a non-null parent.
    * bind runs after addView, so a missing view throws once the root is already in the parent.
    */
   public static ShimmerListBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_shimmer_list5, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public LinearLayout getRootView() {
      return this.rootView;
   }
}
