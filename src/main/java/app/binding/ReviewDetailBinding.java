package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.question.FeedBackFormDataModel;
import app.question.QuestionModel;
import io.hrms.ixnodor.reviews.view.ReviewDetailActivity;

/**
 * Abstract binding for the review detail layout. Every view with an ID is a public final field,
 * and six variables are bound through the abstract setters below.
 */
public abstract class ReviewDetailBinding extends ViewDataBinding {
   public final Button button;
   public final LinearLayout linearLayout;
   public final LinearLayout linearLayout2;
   public final FlexboxLayout flexboxLayout;
   public final FlexboxLayout flexboxLayout2;
   public final FlexboxLayout flexboxLayout3;
   public final ImageView imageView;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final ImageView imageView4;
   public final ImageView imageView5;
   public final ImageView imageView6;
   public final ImageView imageView7;
   public final ImageView imageView8;
   public final ImageView imageView9;
   public final RadioGroup radioGroup;
   public final RecyclerView recyclerView;
   public final RecyclerView recyclerView2;
   public final RelativeLayout relativeLayout;
   public final RelativeLayout relativeLayout2;
   public final RelativeLayout relativeLayout3;
   public final SlidingUpPanelLayout slidingPanel;
   public final TextInputEditText editText;
   public final TextInputEditText editText2;
   public final TextInputEditText editText3;
   public final TextInputLayout inputLayout;
   public final TextInputLayout inputLayout2;
   public final TextView textView;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;
   public final TextView textView6;
   public final TextView textView7;
   public final TextView textView8;
   public final TextView textView9;
   public final TextView textView10;
   public final TextView textView11;
   public final TextView textView12;
   public final TextView textView13;
   public final TextView textView14;
   public final TextView textView15;
   public final TextView textView16;
   public final TextView textView17;
   public final TextView textView18;
   public final TextView textView19;
   public final TextView textView20;
   public final TextView textView21;
   public final TextView textView22;
   public final TextView textView23;
   public final TextView textView24;
   public final View view;
   /**
    * All six variables are reference types and stay null until set. Bound expressions must handle
    * null activity, form, question, flag and both Integers.
    */
   protected ReviewDetailActivity activity;
   /**
    * Integer rather than int, so an unset value is null, not 0.
    */
   protected Integer firstValue;
   protected FeedBackFormDataModel feedBackForm;
   /**
    * Boolean rather than boolean, so an unset flag is null, not false.
    */
   protected Boolean flag;
   protected QuestionModel question;
   protected Integer secondValue;

   /**
    * Many arguments share a type, such as 24 TextViews and 9 ImageViews. Swapping two at the call
    * site still compiles but stores the wrong view in each field, so the order must follow the
    * parameter list exactly.
    */
   protected ReviewDetailBinding(Object bindingComponent, View root, int localFieldCount, Button button, LinearLayout linearLayout, LinearLayout linearLayout2, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, FlexboxLayout flexboxLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, RadioGroup radioGroup, RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SlidingUpPanelLayout slidingPanel, TextInputEditText editText, TextInputEditText editText2, TextInputEditText editText3, TextInputLayout inputLayout, TextInputLayout inputLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, View view) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.linearLayout = linearLayout;
      this.linearLayout2 = linearLayout2;
      this.flexboxLayout = flexboxLayout;
      this.flexboxLayout2 = flexboxLayout2;
      this.flexboxLayout3 = flexboxLayout3;
      this.imageView = imageView;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
      this.imageView5 = imageView5;
      this.imageView6 = imageView6;
      this.imageView7 = imageView7;
      this.imageView8 = imageView8;
      this.imageView9 = imageView9;
      this.radioGroup = radioGroup;
      this.recyclerView = recyclerView;
      this.recyclerView2 = recyclerView2;
      this.relativeLayout = relativeLayout;
      this.relativeLayout2 = relativeLayout2;
      this.relativeLayout3 = relativeLayout3;
      this.slidingPanel = slidingPanel;
      this.editText = editText;
      this.editText2 = editText2;
      this.editText3 = editText3;
      this.inputLayout = inputLayout;
      this.inputLayout2 = inputLayout2;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.textView13 = textView13;
      this.textView14 = textView14;
      this.textView15 = textView15;
      this.textView16 = textView16;
      this.textView17 = textView17;
      this.textView18 = textView18;
      this.textView19 = textView19;
      this.textView20 = textView20;
      this.textView21 = textView21;
      this.textView22 = textView22;
      this.textView23 = textView23;
      this.textView24 = textView24;
      this.view = view;
   }

   public static ReviewDetailBinding inflate(LayoutInflater inflater) {
      // Uses the process-wide default binding component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ReviewDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // Inflates with no parent and unattached. The caller places getRoot() itself, and the cast
      // expects this layout's binding class.
      return (ReviewDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131558611, (ViewGroup)null, false, bindingComponent);
   }

   /**
    * These setters are the only way a subclass learns about new values. Writing the protected
    * fields directly bypasses them.
    */
   public abstract void setFeedBackForm(FeedBackFormDataModel feedBackForm);

   public abstract void setFirstValue(Integer firstValue);

   public abstract void setSecondValue(Integer secondValue);

   public abstract void setFlag(Boolean flag);

   public abstract void setActivity(ReviewDetailActivity activity);

   public abstract void setQuestion(QuestionModel question);
}
