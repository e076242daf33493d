/*
 * Holds three TextViews and an ExtraDeductionLogs variable on ViewDataBinding. The setter is
 * abstract, so a subclass must store the value, and the getter returns that field, which stays
 * null until the setter assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payroll2.ExtraDeductionLogs;

public abstract class TextTripleBinding extends ViewDataBinding {
   public final TextView textView;
   public final TextView textView2;
   public final TextView textView3;
   protected ExtraDeductionLogs extraDeductionLogs;

   /**
    * The three views are matched to fields by position only, so swapping two TextView arguments
    * binds the wrong views without a compile error.
    */
   protected TextTripleBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView textView2, TextView textView3) {
      super(bindingComponent, root, localFieldCount);
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
   }

   public abstract void setExtraDeductionLogs(ExtraDeductionLogs extraDeductionLogs);
   @Nullable
   public ExtraDeductionLogs getExtraDeductionLogs() {
       return extraDeductionLogs;
   }
}
