/*
 * Data-binding base for lsv_notice_board_load_old that keeps four views and the
 * NoticeActionListener variable the layout's expressions read. The constructor stores each view
 * under two field names. Callers obtain instances through the static inflate and bind methods, and
 * the concrete subclass supplies setListener.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.NoticeBoardAdapter.NoticeActionListener;
import callback.ClickHandler;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.lsv_notice_board_load_old: a row with an icon, a title and a message.
 * A tap on the row goes to listener.onFooterClick(). Screens that include it as a panel reach
 * its views under their own names.
 */
public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView policyIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView policyMessage;

  /**
   * Written by the subclass's setListener and returned unchanged by getListener; with no
   * initializer it reads null until a listener is stored.
   */
  @Bindable
  protected NoticeActionListener mListener;

  protected FooterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout emptyLayout,
      ImageView iconImage,
      TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    // Each alias gets the same parameter as its pair, so four views fill eight fields: emptyLayout
    // with policyContainer, iconImage with policyIcon, titleText with policyTitle, and
    // subtitleText with policyMessage.
    this.policyContainer = emptyLayout;
    this.iconImage = iconImage;
    this.policyIcon = iconImage;
    this.titleText = titleText;
    this.policyTitle = titleText;
    this.subtitleText = subtitleText;
    this.policyMessage = subtitleText;
  }

  public abstract void setListener(@Nullable NoticeActionListener listener);

  @Nullable
  public NoticeActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root as attachToRoot directs and returns its
    // binding, typed as this class.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.lsv_notice_board_load_old, root, attachToRoot, component);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller must place getRoot() in a hierarchy itself.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.lsv_notice_board_load_old, null, false, component);
  }

  public static FooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating one, and the result is cast
    // to this type.
    return (FooterBinding) bind(component, view, R.layout.lsv_notice_board_load_old);
  }
}
