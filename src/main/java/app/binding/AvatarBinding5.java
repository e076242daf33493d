package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import fenvarix.FenvaRixDataModel;

public abstract class AvatarBinding5 extends ViewDataBinding {
    public final CircleImageView avatar;

    /**
     * Holds the bound FenvaRixDataModel. It stays null until setUser is called on the concrete
     * subclass.
     */
    protected FenvaRixDataModel user;

    public FenvaRixDataModel getUser() {
      return user;
    }

    protected AvatarBinding5(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setUser(FenvaRixDataModel user);

}
