/*
 * Declares typed references to the views of the activity_fbp_components layout and two
 * data-binding variables, on top of ViewDataBinding. setActivity and setSubscriptionFbp are
 * abstract, so a concrete subclass must store each value in the protected field for the matching
 * getter here to return it. inflate goes through ViewDataBinding.inflateInternal with this layout
 * and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.hrms.ixnodor.payroll.view.FbpComponentsActivity;
import payroll2.SubscriptionFbp;
import io.hrms.ixnodor.R;

public abstract class FbpComponentsBinding extends ViewDataBinding {
   public final MaterialButton button;
   public final ImageView imageView;
   public final LinearLayout linearLayout;
   public final RecyclerView recyclerView;
   public final RelativeLayout relativeLayout;
   public final RelativeLayout relativeLayout2;
   public final TextInputEditText editText;
   public final TextView textView;
   public final TextView textView2;
   /**
    * Stays null until a setActivity implementation assigns it, and getActivity returns it as is.
    */
   protected FbpComponentsActivity activity;

   public FbpComponentsActivity getActivity() {
     return activity;
   }
   protected SubscriptionFbp subscriptionFbp;

   protected FbpComponentsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextInputEditText editText, TextView textView, TextView textView2) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.imageView = imageView;
      this.linearLayout = linearLayout;
      this.recyclerView = recyclerView;
      this.relativeLayout = relativeLayout;
      this.relativeLayout2 = relativeLayout2;
      this.editText = editText;
      this.textView = textView;
      this.textView2 = textView2;
   }

   /**
    * Delegates with the default binding component registered with DataBindingUtil.
    */
   public static FbpComponentsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * No parent is given and attaching is off, so the caller must place getRoot() in a container
    * itself.
    */
   @Deprecated
   public static FbpComponentsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (FbpComponentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fbp_components, (ViewGroup)null, false, bindingComponent);
   }

   public abstract void setActivity(FbpComponentsActivity activity);

   public abstract void setSubscriptionFbp(SubscriptionFbp subscriptionFbp);
   /**
    * Nullable because the field stays null until a setSubscriptionFbp implementation assigns it.
    */
   @Nullable
   public SubscriptionFbp getSubscriptionFbp() {
       return subscriptionFbp;
   }
}
