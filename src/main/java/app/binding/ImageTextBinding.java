/*
 * Abstract data binding base holding one image and one text. Its static inflate loads
 * lsv_uploaded_files via ViewDataBinding.inflateInternal with DataBindingUtil's default component,
 * and the subclass for that layout fills the fields through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import io.hrms.ixnodor.R;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lsv_uploaded_files, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
