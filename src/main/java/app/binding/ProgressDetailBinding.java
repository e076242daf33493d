/*
 * Holds the views of a progress detail layout as public final fields: two linear layouts, a
 * circular avatar, a RoundCornerProgressBar, a divider and eight text views. It declares no
 * variables or setters of its own, so everything it offers is these view references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProgressDetailBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final CircleImageView avatar;

    public final LinearLayout row;

    public final RoundCornerProgressBar progressBar;

    /**
     * Typed as plain View, so only the View API is available on it without a cast.
     */
    public final View divider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    protected ProgressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, CircleImageView avatar, LinearLayout row,
        RoundCornerProgressBar progressBar, View divider, TextView labelOne, TextView labelTwo,
        TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
        TextView labelSeven, TextView labelEight) {
        // super runs first, as Java requires, passing the root and local field count to
        // ViewDataBinding. The fields are then assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.row = row;
        this.progressBar = progressBar;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
}
