/*
 * Abstract binding for a layout with one circular avatar image, carrying a MyFloorDeskModel item
 * and a FilterableAdapter.OnItemClickListener as its two variables. The getters return the
 * protected fields, and concrete subclasses must supply the setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapter3.FilterableAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import employee.dashboard.MyFloorDeskModel;

public abstract class AvatarDetailBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    protected AvatarDetailBinding(Object dataBindingComponent, View root, int localFieldCount,
                                  CircleImageView avatarImage) {
        super(dataBindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }


    /**
     * The constructor leaves this null, so getArtistItem returns null until a value is set.
     */
    protected MyFloorDeskModel artistItem;

    public MyFloorDeskModel getArtistItem() {
      return artistItem;
    }

    public abstract void setArtistItem(MyFloorDeskModel artistItem);

    protected FilterableAdapter.OnItemClickListener albumItem;

    public FilterableAdapter.OnItemClickListener getAlbumItem() {
      return albumItem;
    }

    public abstract void setAlbumItem(FilterableAdapter.OnItemClickListener albumItem);
}
