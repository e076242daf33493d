/*
 * Holds six views of a comment card layout: icon, circular avatar, badge, material card, and name
 * and date text. It also carries two data-binding variables, comment and author. Each variable is
 * read through a getter and written through an abstract setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.approval.ApprovalAdapter;
import app.assets.request.DataAssetsRequestListModel;

public abstract class CommentCardBinding extends ViewDataBinding {
    public final ImageView icon;

    public final CircleImageView avatar;

    public final ImageView badge;

    public final MaterialCardView card;

    public final TextView nameView;

    public final TextView dateView;

    /**
     * Protected, so subclasses and classes in app.binding can assign it; getComment returns null
     * until one does.
     */
    protected ApprovalAdapter.ActionListener comment;

    public ApprovalAdapter.ActionListener getComment() {
      return comment;
    }

    protected DataAssetsRequestListModel author;

    public DataAssetsRequestListModel getAuthor() {
      return author;
    }

    protected CommentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, CircleImageView avatar, ImageView badge, MaterialCardView card,
        TextView nameView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.badge = badge;
        this.card = card;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    /**
     * Neither setter has a body here, so a subclass decides how the values reach the views.
     */
    public abstract void setComment(ApprovalAdapter.ActionListener comment);

    public abstract void setAuthor(DataAssetsRequestListModel author);
}
