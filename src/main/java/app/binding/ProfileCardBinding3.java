/*
 * Abstract data-binding base for a card layout with a CardView, a circular avatar, two
 * LinearLayouts and five TextViews. The concrete subclass finds these views and passes them up;
 * the constructor forwards root and localFieldCount to ViewDataBinding before storing each view in
 * a public final field, so callers reach them directly without further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding3 extends ViewDataBinding {
    protected ProfileCardBinding3(Object bindingComponent, View root, int localFieldCount,
            CardView cardView, CircleImageView avatar, LinearLayout headerLayout,
            LinearLayout contentLayout, TextView titleText, TextView subtitleText,
            TextView detailText, TextView valueText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.avatar = avatar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public final CardView cardView;

    public final CircleImageView avatar;

    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView valueText;

    public final TextView footerText;
}
