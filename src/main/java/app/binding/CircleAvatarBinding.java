/*
 * Abstract data binding holder for an avatar row with a circular image, a container and a name
 * text, bound to an AllVoteResultModel and a list position. The getters read the protected fields
 * that the subclass's setters fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.question.AllVoteResultModel;

public abstract class CircleAvatarBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    public final LinearLayout container;
    public final TextView nameText;
    protected AllVoteResultModel mViewModel;
    /**
     * Boxed, so it stays null until setPosition stores a value; unboxing the getter's result
     * before then throws.
     */
    protected Integer mPosition;

    protected CircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatar, LinearLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.nameText = nameText;
    }
    public AllVoteResultModel getViewModel() {
        return mViewModel;
    }
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setViewModel(AllVoteResultModel ViewModel);
    public abstract void setPosition(java.lang.Integer Position);
}
