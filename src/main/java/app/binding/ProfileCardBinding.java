/*
 * Data-binding holder for a card layout with nineteen view references. These are three image
 * views, a circular avatar, six linear layouts, a CardView and eight text views. It declares no
 * bindable variables or setters, and every field is public, final and assigned once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageArrow;

  /**
   * CircleImageView is a subclass of ImageView that draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutExtra;

  /**
   * The CardView that frames the card content.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  /**
   * Views are passed by position and several share a type (six LinearLayouts, eight TextViews), so
   * swapping two arguments of the same type compiles but binds the wrong view to a field. Only the
   * first three arguments go to ViewDataBinding.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, ImageView imageIcon, ImageView imageBadge, ImageView imageArrow,
      CircleImageView avatar, LinearLayout layoutContent, LinearLayout layoutFooter,
      LinearLayout layoutHeader, LinearLayout layoutActions, LinearLayout layoutExtra,
      CardView card, TextView textTitle, TextView textSubtitle, TextView textDate,
      TextView textPrice, TextView textStatus, TextView textCount, TextView textLabel,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.imageIcon = imageIcon;
    this.imageBadge = imageBadge;
    this.imageArrow = imageArrow;
    this.avatar = avatar;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutActions = layoutActions;
    this.layoutExtra = layoutExtra;
    this.card = card;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textStatus = textStatus;
    this.textCount = textCount;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }
}
