/*
 * Data-binding holder for the lsv_self_review item. It keeps seven view references, including a
 * RoundCornerProgressBar and a circular avatar, plus three bindable variables: an
 * OnSelfReviewActionListener, an EmployeeReviewData item and a Boolean selected flag. The setters
 * are abstract, so an implementing subclass supplies them. The static inflate creates an instance
 * through the data-binding library rather than by direct construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;
import app.adapter3.OnSelfReviewActionListener;
import app.question.EmployeeReviewData;
import io.hrms.ixnodor.R;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textValue;

  /**
   * Typed as the listener interface OnSelfReviewActionListener; getViewModel returns it unchanged.
   */
  @Bindable
  protected OnSelfReviewActionListener viewModel;

  public OnSelfReviewActionListener getViewModel() {
    return viewModel;
  }

  @Bindable
  protected EmployeeReviewData item;

  public EmployeeReviewData getItem() {
    return item;
  }

  /**
   * Boxed Boolean, so besides true and false it is null until setSelected assigns a value;
   * unboxing getSelected without a check can throw.
   */
  @Bindable
  protected Boolean selected;

  public Boolean getSelected() {
    return selected;
  }

  /**
   * Forwards the three binding arguments to ViewDataBinding and stores the seven views; the three
   * TextViews share a type, so their order matters.
   */
  protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView imageIcon, RoundCornerProgressBar progressBar,
      RelativeLayout layoutProgress, TextView textTitle, TextView textSubtitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.layoutProgress = layoutProgress;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textValue = textValue;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setViewModel(@Nullable OnSelfReviewActionListener viewModel);

  public abstract void setItem(@Nullable EmployeeReviewData item);

  /**
   * Unlike the view-binding classes, passes attachToRoot straight through to inflateInternal,
   * which builds the binding for lsv_self_review using the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lsv_self_review, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
