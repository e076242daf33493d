/*
 * Holds the views of a card layout as public final fields: a CardView, two row containers and six
 * text views. It declares no data variables or setters of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsCardBinding extends ViewDataBinding {
    public final CardView card;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    /**
     * The constructor takes the views in the same order as the fields are declared. It stores each
     * one unchanged after the ViewDataBinding base is built with the root and local field count.
     */
    protected StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, LinearLayout rowOne, LinearLayout rowTwo, TextView labelOne,
        TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
        TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
