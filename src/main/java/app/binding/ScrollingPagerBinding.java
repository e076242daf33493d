/*
 * Declares typed views for the income tax slab screen and four data-binding variables, on top of
 * ViewDataBinding. Each variable has an abstract setter and a concrete getter that returns the
 * protected field. A getter therefore reflects a value only once a subclass's setter has stored
 * it, and returns null before that, as the @Nullable marks state. No inflate method is declared
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.payroll.ui.IncomeTaxSlabFragment;
import payroll2.IncomeTaxSlab;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ScrollingPagerBinding extends ViewDataBinding {
   public final LinearLayout linearLayout;
   public final LinearLayout linearLayout2;
   public final LinearLayout linearLayout3;
   public final RecyclerView recyclerView;
   public final RecyclerView recyclerView2;
   public final RecyclerView recyclerView3;
   public final ScrollingPagerIndicator pagerIndicator;
   public final SlidingUpPanelLayout slidingPanel;
   public final TextView textView;
   protected String firstText;
   protected String secondText;
   protected IncomeTaxSlabFragment fragment;
   protected IncomeTaxSlab incomeTaxSlab;

   /**
    * View arguments are matched by position, and the three LinearLayouts and the three
    * RecyclerViews each share a type, so their order must follow the field order or the wrong view
    * gets bound.
    */
   protected ScrollingPagerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, ScrollingPagerIndicator pagerIndicator, SlidingUpPanelLayout slidingPanel, TextView textView) {
      super(bindingComponent, root, localFieldCount);
      this.linearLayout = linearLayout;
      this.linearLayout2 = linearLayout2;
      this.linearLayout3 = linearLayout3;
      this.recyclerView = recyclerView;
      this.recyclerView2 = recyclerView2;
      this.recyclerView3 = recyclerView3;
      this.pagerIndicator = pagerIndicator;
      this.slidingPanel = slidingPanel;
      this.textView = textView;
   }

   public abstract void setFirstText(String firstText);
   @Nullable
   public String getFirstText() {
       return firstText;
   }

   public abstract void setSecondText(String secondText);
   @Nullable
   public String getSecondText() {
       return secondText;
   }

   public abstract void setFragment(IncomeTaxSlabFragment fragment);
   @Nullable
   public IncomeTaxSlabFragment getFragment() {
       return fragment;
   }

   public abstract void setIncomeTaxSlab(IncomeTaxSlab incomeTaxSlab);
   @Nullable
   public IncomeTaxSlab getIncomeTaxSlab() {
       return incomeTaxSlab;
   }
}
