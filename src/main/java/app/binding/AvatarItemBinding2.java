/*
 * Declares the data binding for a row that pairs a round avatar image with a name, driven by one
 * AllCommentResultModel item; a subclass implements setItem and fills both views from it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.AllCommentResultModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarItemBinding2 extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * This class never assigns it, so getItem returns null until a subclass's setItem stores a
     * value.
     */
    protected AllCommentResultModel item;

    public AllCommentResultModel getItem() {
      return item;
    }

    protected AvatarItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull CircleImageView avatarImage, @NonNull TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable AllCommentResultModel item);
}
