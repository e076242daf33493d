/*
 * Abstract binding for a layout with one circular avatar image, with an
 * EmpUnderReviewListResultModel item and an EmpUnderReviewAdapter.OnEmployeeSelectedListener as
 * its bound variables. Getters expose the protected fields, and the abstract setters are left to a
 * concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter3.EmpUnderReviewAdapter;
import app.question.EmpUnderReviewListResultModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarHeaderBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    protected AvatarHeaderBinding(Object dataBindingComponent, View root, int localFieldCount,
                                  CircleImageView avatarImage) {
        super(dataBindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }


    protected EmpUnderReviewListResultModel songItem;

    public EmpUnderReviewListResultModel getSongItem() {
      return songItem;
    }

    public abstract void setSongItem(EmpUnderReviewListResultModel songItem);

    /**
     * Like songItem, the constructor does not set this, so getAlbumItem returns null until a value
     * is stored.
     */
    protected EmpUnderReviewAdapter.OnEmployeeSelectedListener albumItem;

    public EmpUnderReviewAdapter.OnEmployeeSelectedListener getAlbumItem() {
      return albumItem;
    }

    public abstract void setAlbumItem(EmpUnderReviewAdapter.OnEmployeeSelectedListener albumItem);
}
