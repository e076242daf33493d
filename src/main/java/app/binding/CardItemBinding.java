/*
 * Keeps a card container, its icon and the title and subtitle text views of a data-binding layout
 * as public final fields. The constructor sets them once, after the ViewDataBinding base receives
 * the root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView card;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
