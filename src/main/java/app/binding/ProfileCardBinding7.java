/*
 * Holds a profile card's views: the card, its header, body, footer, action and root layouts, a
 * round icon, seven text views and an included icon-and-text binding. The constructor passes the
 * views in once, and the class declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding7 extends ViewDataBinding {
  public final LinearLayout actionLayout;

  public final LinearLayout bodyLayout;

  public final MaterialCardView cardView;

  public final CircleImageView imageIcon;

  public final LinearLayout layoutFooter;

  public final LinearLayout layoutHeader;

  public final LinearLayout rootLayout;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final TextView text7;

  public final IconTextBinding titleBinding;

  // The request adapters reach the same approve/reject strip as badgeBinding.
  public final IconTextBinding badgeBinding;

  /**
   * The parameter order differs from the field order, with imageIcon and titleBinding right after
   * actionLayout, so a caller must match arguments by their position in this list.
   */
  protected ProfileCardBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, CircleImageView imageIcon, IconTextBinding titleBinding,
      LinearLayout bodyLayout, LinearLayout layoutFooter, LinearLayout layoutHeader,
      LinearLayout rootLayout, MaterialCardView cardView, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
      TextView text7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.imageIcon = imageIcon;
    this.titleBinding = titleBinding;
    // badgeBinding gets the same object as titleBinding, so both names reach one included binding
    // and a change made through either shows through the other.
    this.badgeBinding = titleBinding;
    this.bodyLayout = bodyLayout;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }
}
