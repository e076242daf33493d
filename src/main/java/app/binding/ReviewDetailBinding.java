/*
 * Declares typed references to the views of the activity_review_detail layout and six data-binding
 * variables, on top of ViewDataBinding. Every setter is abstract, so a concrete subclass must keep
 * each value in the matching protected m-prefixed field. inflate relies on
 * ViewDataBinding.inflateInternal returning an instance castable to this type for that layout.
 * Callers reach views through the public final fields and supply data only through the setters,
 * since no getters are declared.
 */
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
import io.hrms.ixnodor.R;

public abstract class ReviewDetailBinding extends ViewDataBinding {
   public final Button submitButton;
   public final LinearLayout rootLayout;
   public final LinearLayout linearLayout2;
   public final FlexboxLayout flexboxLayout;
   public final FlexboxLayout flexboxLayout2;
   public final FlexboxLayout flexboxLayout3;
   public final ImageView imageView;
   public final ImageView editIcon;
   public final ImageView nextIcon;
   public final ImageView previousIcon;
   /**
    * star1 to star5 are five separate fields rather than an array, so any code that treats them as
    * a group must name each one.
    */
   public final ImageView star1;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;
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
   public final TextView skipOption;
   public final TextView selectionLabel;
   public final TextView choice1;
   public final TextView choice2;
   public final TextView choice3;
   public final TextView choice4;
   public final TextView choice5;
   public final TextView textView8;
   public final TextView option1;
   /**
    * option10 is declared right after option1, not after option9, and the constructor takes it in
    * the same position, so a call site must pass it second within the option group.
    */
   public final TextView option10;
   public final TextView option2;
   public final TextView option3;
   public final TextView option4;
   public final TextView option5;
   public final TextView option6;
   public final TextView option7;
   public final TextView option8;
   public final TextView option9;
   public final TextView textView19;
   public final TextView descriptionText;
   public final TextView commentLabel;
   public final TextView saveText;
   public final TextView sectionText;
   public final TextView textView24;
   public final View view;
   /**
    * The variable fields use boxed or object types and stay null until their setters run. Code
    * that reads mRatingValue, mPositionValue or mIsEditable must not unbox them before then.
    */
   protected ReviewDetailActivity mActivity;
   protected Integer mRatingValue;
   protected FeedBackFormDataModel mReviewItem;
   protected Boolean mIsEditable;
   protected QuestionModel mReviewerItem;
   /**
    * Protected, so only subclasses and classes in app.binding can read these values; this class
    * exposes none of them.
    */
   protected Integer mPositionValue;

   /**
    * Each view argument is matched to its field purely by position, and many share a type, such as
    * the ten option TextViews, the five choice TextViews or the five star ImageViews. A swapped
    * argument therefore compiles and silently binds the wrong view.
    */
   protected ReviewDetailBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, LinearLayout rootLayout, LinearLayout linearLayout2, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, FlexboxLayout flexboxLayout3, ImageView imageView, ImageView editIcon, ImageView nextIcon, ImageView previousIcon, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, RadioGroup radioGroup, RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, SlidingUpPanelLayout slidingPanel, TextInputEditText editText, TextInputEditText editText2, TextInputEditText editText3, TextInputLayout inputLayout, TextInputLayout inputLayout2, TextView skipOption, TextView selectionLabel, TextView choice1, TextView choice2, TextView choice3, TextView choice4, TextView choice5, TextView textView8, TextView option1, TextView option10, TextView option2, TextView option3, TextView option4, TextView option5, TextView option6, TextView option7, TextView option8, TextView option9, TextView textView19, TextView descriptionText, TextView commentLabel, TextView saveText, TextView sectionText, TextView textView24, View view) {
      super(bindingComponent, root, localFieldCount);
      this.submitButton = submitButton;
      this.rootLayout = rootLayout;
      this.linearLayout2 = linearLayout2;
      this.flexboxLayout = flexboxLayout;
      this.flexboxLayout2 = flexboxLayout2;
      this.flexboxLayout3 = flexboxLayout3;
      this.imageView = imageView;
      this.editIcon = editIcon;
      this.nextIcon = nextIcon;
      this.previousIcon = previousIcon;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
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
      this.skipOption = skipOption;
      this.selectionLabel = selectionLabel;
      this.choice1 = choice1;
      this.choice2 = choice2;
      this.choice3 = choice3;
      this.choice4 = choice4;
      this.choice5 = choice5;
      this.textView8 = textView8;
      this.option1 = option1;
      this.option10 = option10;
      this.option2 = option2;
      this.option3 = option3;
      this.option4 = option4;
      this.option5 = option5;
      this.option6 = option6;
      this.option7 = option7;
      this.option8 = option8;
      this.option9 = option9;
      this.textView19 = textView19;
      this.descriptionText = descriptionText;
      this.commentLabel = commentLabel;
      this.saveText = saveText;
      this.sectionText = sectionText;
      this.textView24 = textView24;
      this.view = view;
   }

   /**
    * Delegates with the default binding component registered with DataBindingUtil.
    */
   public static ReviewDetailBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates with no parent and without attaching, so the caller must add getRoot() to a
    * container; the result is cast to this abstract type.
    */
   @Deprecated
   public static ReviewDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (ReviewDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_detail, (ViewGroup)null, false, bindingComponent);
   }

   public abstract void setReviewItem(FeedBackFormDataModel ReviewItem);

   public abstract void setRatingValue(Integer RatingValue);

   public abstract void setPositionValue(Integer PositionValue);

   public abstract void setIsEditable(Boolean IsEditable);

   public abstract void setActivity(ReviewDetailActivity Activity);

   public abstract void setReviewerItem(QuestionModel ReviewerItem);
}
