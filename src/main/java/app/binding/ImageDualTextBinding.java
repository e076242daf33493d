/*
 * Abstract data binding base holding one image and two texts. Its static inflate loads the
 * lsv_show_selected_document layout through ViewDataBinding.inflateInternal, using
 * DataBindingUtil's default binding component. The subclass built for that layout supplies the
 * views to the protected constructor.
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

public abstract class ImageDualTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ImageDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static ImageDualTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lsv_show_selected_document, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
