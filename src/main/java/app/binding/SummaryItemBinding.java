/*
 * Abstract data binding with no view fields and four layout variables: a TaxSlab and three
 * Integers for rank, total and badge count. The setters are abstract, and the getters return the
 * protected fields, which stay null until a subclass fills them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payroll2.TaxSlab;

public abstract class SummaryItemBinding extends ViewDataBinding {
  protected TaxSlab summary;

  public TaxSlab getSummary() {
    return summary;
  }

  /**
   * Boxed Integer, so getRank can return null, and unboxing it without a check throws
   * NullPointerException; total and badgeCount behave the same way.
   */
  protected Integer rank;

  public Integer getRank() {
    return rank;
  }

  protected Integer total;

  public Integer getTotal() {
    return total;
  }

  protected Integer badgeCount;

  public Integer getBadgeCount() {
    return badgeCount;
  }

  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummary(@Nullable TaxSlab summary);

  public abstract void setRank(@Nullable Integer rank);

  public abstract void setTotal(@Nullable Integer total);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);
}
