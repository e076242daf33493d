/*
 * Abstract binding for a profile card layout: a root layout, a circular avatar, a material card,
 * three row layouts and four text views, plus a nested IconTextBinding for an included header. The
 * constructor forwards the root and local field count to ViewDataBinding and stores each reference
 * unchanged. No bound variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding5 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final CircleImageView avatarImage;
    /**
     * This is a binding rather than a view, because the header comes from an included layout and
     * its views are reached through that binding.
     */
    public final IconTextBinding headerItem;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final LinearLayout thirdRowLayout;
    public final MaterialCardView cardView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    protected ProfileCardBinding5(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout rootLayout, CircleImageView avatarImage,
                                  IconTextBinding headerItem, LinearLayout firstRowLayout,
                                  LinearLayout secondRowLayout, LinearLayout thirdRowLayout,
                                  MaterialCardView cardView, TextView firstText, TextView secondText,
                                  TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.headerItem = headerItem;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
