/*
 * Wraps the views of the single-day attendance update layout in typed fields, so callers can reach
 * each child without repeated lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout and then calls bind, or from bind on a view tree it already has. bind
 * looks up every required child by ID and throws a NullPointerException naming the first ID it
 * cannot find, so one missing view means no binding at all. The NestedScrollView root is kept both
 * as the private root and as the public updateAttendanceContainer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class EditFormBinding {
   private final NestedScrollView rootView;
   public final MaterialButton saveButton;
   public final EditText editTextClockInTime;
   public final EditText editTextClockOut;
   public final ImageView imageView;
   public final ImageView imageView2;
   /**
    * Nested binding built by ListSectionBinding.bind from the child whose ID is
    * R.id.layoutApprovers.
    */
   public final ListSectionBinding headerBinding;
   public final LinearLayout leftLayout;
   public final LinearLayout rightLayout;
   /**
    * Holds the view with ID R.id.spinner, while the CustomSpinner below comes from
    * R.id.spinnerWorkTypeRequest; the field names do not follow the IDs, so check bind before
    * swapping them.
    */
   public final RelativeLayout relativeLayout;
   public final CustomSpinner spinner;
   public final TextInputLayout textInputLayout;
   public final TextInputEditText textInput;
   public final TextView textView;
   public final TextView textViewclockinSelectDate;
   public final TextView textViewclockoutSelectDate;
   /**
    * label4, label5 and label6 come from textviewShiftDate, textviewShiftName and
    * textviewShiftTime in that order, and textView above comes from textViewLocation.
    */
   public final TextView label4;
   public final TextView label5;
   public final TextView label6;
   public final NestedScrollView updateAttendanceContainer;

   /**
    * Arguments are matched to fields purely by position, and several share a type (six TextViews,
    * two EditTexts, two ImageViews, two LinearLayouts), so a swapped argument in bind compiles and
    * silently binds the wrong view.
    */
   private EditFormBinding(NestedScrollView rootView, MaterialButton button, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, ListSectionBinding listSection, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, CustomSpinner spinner, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, NestedScrollView scrollView) {
      this.rootView = rootView;
      this.saveButton = button;
      this.editTextClockInTime = editText;
      this.editTextClockOut = editText2;
      this.imageView = imageView;
      this.imageView2 = imageView2;
      this.headerBinding = listSection;
      this.leftLayout = linearLayout;
      this.rightLayout = linearLayout2;
      this.relativeLayout = relativeLayout;
      this.spinner = spinner;
      this.textInputLayout = textInputLayout;
      this.textInput = textInputEditText;
      this.textView = textView;
      this.textViewclockinSelectDate = textView2;
      this.textViewclockoutSelectDate = textView3;
      this.label4 = textView4;
      this.label5 = textView5;
      this.label6 = textView6;
      this.updateAttendanceContainer = scrollView;
   }

   /**
    * Looks up each child in a fixed order with ViewBindings.findChildViewById and stops at the
    * first null. The variable id is overwritten before every lookup, so when the chain breaks it
    * still holds the failing ID for the exception at the end. Example: if editTextClockOut is
    * absent, the first two checks pass, id is left at R.id.editTextClockOut, and the message ends
    * with that resource's name. A found view whose class does not match its cast throws
    * ClassCastException instead.
    */
   public static EditFormBinding bind(View root) {
      int id = R.id.buttonsave;
      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(root, id);
      if (button != null) {
         id = R.id.editTextClockInTime;
         EditText editText = (EditText)ViewBindings.findChildViewById(root, id);
         if (editText != null) {
            id = R.id.editTextClockOut;
            EditText editText2 = (EditText)ViewBindings.findChildViewById(root, id);
            if (editText2 != null) {
               id = R.id.imageViewclockinSelectDate;
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, id);
               if (imageView != null) {
                  id = R.id.imageViewclockoutSelectDate;
                  ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(root, id);
                  if (imageView2 != null) {
                     id = R.id.layoutApprovers;
                     // The include is fetched as a plain View and handed to
                     // ListSectionBinding.bind, which builds the nested binding from that subtree.
                     View listSectionView = ViewBindings.findChildViewById(root, id);
                     if (listSectionView != null) {
                        ListSectionBinding listSection = ListSectionBinding.bind(listSectionView);
                        id = R.id.linearLayoutClockInDate;
                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
                        if (linearLayout != null) {
                           id = R.id.linearLayoutClockOutDate;
                           LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(root, id);
                           if (linearLayout2 != null) {
                              id = R.id.spinner;
                              RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(root, id);
                              if (relativeLayout != null) {
                                 id = R.id.spinnerWorkTypeRequest;
                                 CustomSpinner spinner = (CustomSpinner)ViewBindings.findChildViewById(root, id);
                                 if (spinner != null) {
                                    id = R.id.textInputEditMessage;
                                    TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(root, id);
                                    if (textInputLayout != null) {
                                       id = R.id.textInputEditTextMessage;
                                       TextInputEditText textInputEditText = (TextInputEditText)ViewBindings.findChildViewById(root, id);
                                       if (textInputEditText != null) {
                                          id = R.id.textViewLocation;
                                          TextView textView = (TextView)ViewBindings.findChildViewById(root, id);
                                          if (textView != null) {
                                             id = R.id.textViewclockinSelectDate;
                                             TextView textView2 = (TextView)ViewBindings.findChildViewById(root, id);
                                             if (textView2 != null) {
                                                id = R.id.textViewclockoutSelectDate;
                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(root, id);
                                                if (textView3 != null) {
                                                   id = R.id.textviewShiftDate;
                                                   TextView textView4 = (TextView)ViewBindings.findChildViewById(root, id);
                                                   if (textView4 != null) {
                                                      id = R.id.textviewShiftName;
                                                      TextView textView5 = (TextView)ViewBindings.findChildViewById(root, id);
                                                      if (textView5 != null) {
                                                         id = R.id.textviewShiftTime;
                                                         TextView textView6 = (TextView)ViewBindings.findChildViewById(root, id);
                                                         if (textView6 != null) {
                                                            // The root is cast only after all children are
                                                            // found; a root that is not a NestedScrollView
                                                            // throws ClassCastException here.
                                                            NestedScrollView scrollView = (NestedScrollView)root;
                                                            return new EditFormBinding(scrollView, button, editText, editText2, imageView, imageView2, listSection, linearLayout, linearLayout2, relativeLayout, spinner, textInputLayout, textInputEditText, textView, textView2, textView3, textView4, textView5, textView6, scrollView);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the saved id into a
      // readable name for the message.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    */
   public static EditFormBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The layout is always inflated with attachToRoot false, and parent is passed so the inflater
    * can give the root layout params that suit that parent. Attaching is then done by hand, so
    * attachToParent true needs a non-null parent. bind runs after addView, so a missing-view
    * exception is thrown once the root is already in the parent.
    */
   public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_update_attendance_single_day, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public NestedScrollView getRoot() {
      return this.rootView;
   }
}
