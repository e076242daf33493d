/*
 * Abstract data-binding base for an expandable entry. It keeps final fields for a header layout
 * with a title and arrow icon, an ExpandableLayout and a detail text view, plus a FaqItem
 * variable. A subclass implements setItem, and getItem returns the protected field, which stays
 * null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import helpdata.FaqItem;

public abstract class ExpandableItemBinding2 extends ViewDataBinding {
  public final ExpandableLayout expandableLayout;

  public final ImageView arrowIcon;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final TextView detailText;

  // variables
  protected FaqItem item;

  public FaqItem getItem() {
    return item;
  }

  protected ExpandableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandableLayout, ImageView arrowIcon, LinearLayout headerLayout,
      TextView titleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.arrowIcon = arrowIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public abstract void setItem(FaqItem item);

}
