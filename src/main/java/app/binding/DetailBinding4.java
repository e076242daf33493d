/*
 * Abstract data-binding holder for a detail row with an icon, a title, a subtitle and three
 * labels, plus three bindable variables: an HraItemClickListener, a DateRangeModel and a row
 * position. The getters return the current variable values. The matching setters are abstract,
 * accept null and are left to concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hrms.adapter.HraDetailsAdapter;
import app.leave.model.DateRangeModel;

public abstract class DetailBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @Bindable
  protected HraDetailsAdapter.HraItemClickListener kind;

  public HraDetailsAdapter.HraItemClickListener getKind() {
    return kind;
  }

  @Bindable
  protected DateRangeModel header;

  public DateRangeModel getHeader() {
    return header;
  }

  /**
   * position is a boxed Integer rather than an int, so it starts as null and can hold the null the
   * setter accepts.
   */
  @Bindable
  protected Integer position;

  public Integer getPosition() {
    return position;
  }

  protected DetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull TextView labelC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
  }

  public abstract void setKind(@Nullable HraDetailsAdapter.HraItemClickListener kind);

  public abstract void setHeader(@Nullable DateRangeModel header);

  public abstract void setPosition(@Nullable Integer position);
}
