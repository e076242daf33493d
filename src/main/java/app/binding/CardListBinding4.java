/*
 * Pairs a card with the RecyclerView inside it for a data-binding layout, and holds a title
 * variable.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding4 extends ViewDataBinding {
    public final CardView card;

    public final RecyclerView list;

    protected String title;

    protected CardListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.list = list;
    }

    /**
     * A subclass supplies the body; the protected title field stays null until something assigns
     * it.
     */
    public abstract void setTitle(String title);
}
