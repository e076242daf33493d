/*
 * Wraps the views of the activity_fab_recycler2 layout in typed fields: a floating action button,
 * an included bottom bar, a RecyclerView, three LinearLayouts and a message TextView. inflate
 * builds the layout and passes its root to bind. bind finds every child by ID, stops at the first
 * one missing and throws a NullPointerException naming it. The RelativeLayout root is stored
 * twice, as the private rootView and as the public rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class FabRecyclerBinding2 {
   private final RelativeLayout rootView;
   public final FloatingActionButton floatingActionButton;
   /**
    * Nested binding built from the child with ID R.id.header.
    */
   public final BottomBarBinding bottomBar;
   public final RelativeLayout rootLayout;
   public final RecyclerView recyclerView;
   /**
    * linearLayout, linearLayout2 and linearLayout3 come from linearLayoutData,
    * linearLayoutErrorMessage and linearLayoutLanguageInfo, in that order.
    */
   public final LinearLayout linearLayout;
   public final LinearLayout linearLayout2;
   public final LinearLayout linearLayout3;
   public final TextView textView;

   private FabRecyclerBinding2(RelativeLayout rootView, FloatingActionButton floatingActionButton, BottomBarBinding bottomBar, RelativeLayout rootLayout, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
      this.rootView = rootView;
      this.floatingActionButton = floatingActionButton;
      this.bottomBar = bottomBar;
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.linearLayout = linearLayout;
      this.linearLayout2 = linearLayout2;
      this.linearLayout3 = linearLayout3;
      this.textView = textView;
   }

   /**
    * Lookups run in a fixed order, and id is reassigned before each one, so after a null result it
    * still holds the failing ID for the message at the end. The root is cast to RelativeLayout
    * right after the header lookup, before the remaining children are checked. A root of another
    * type therefore throws ClassCastException even if a later view is also missing.
    */
   public static FabRecyclerBinding2 bind(View root) {
      int id = R.id.fabNewLanguage;
      FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(root, id);
      if (floatingActionButton != null) {
         id = R.id.header;
         View bottomBarView = ViewBindings.findChildViewById(root, id);
         if (bottomBarView != null) {
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
            RelativeLayout rootLayout = (RelativeLayout)root;
            id = R.id.languageEditRecyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
               id = R.id.linearLayoutData;
               LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
               if (linearLayout != null) {
                  id = R.id.linearLayoutErrorMessage;
                  LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(root, id);
                  if (linearLayout2 != null) {
                     id = R.id.linearLayoutLanguageInfo;
                     LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(root, id);
                     if (linearLayout3 != null) {
                        id = R.id.textViewMsg;
                        TextView textView = (TextView)ViewBindings.findChildViewById(root, id);
                        if (textView != null) {
                           return new FabRecyclerBinding2(rootLayout, floatingActionButton, bottomBar, rootLayout, recyclerView, linearLayout, linearLayout2, linearLayout3, textView);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FabRecyclerBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates without attaching, then adds the root to parent by hand when attachToParent is true,
    * which needs a non-null parent. bind runs after that, so a missing view throws after the root
    * has already been added.
    */
   public static FabRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_fab_recycler2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the RelativeLayout stored by bind; this is an accessor on the binding, not
    * View.getRootView.
    */
   public RelativeLayout getRootView() {
      return this.rootView;
   }
}
