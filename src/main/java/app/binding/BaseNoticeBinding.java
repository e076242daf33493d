package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.NoticeBoardItem;
import io.hrms.ixnodor.R;
import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity;

/**
 * Binding for R.layout.activity_view_notice_board: the views it binds and its variables.
 */
public abstract class BaseNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView acknowledgeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected ViewNoticeBoardActivity activity;

  @Bindable
  protected NoticeBoardItem noticeItem;

  @Bindable
  protected String date;

  protected BaseNoticeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView recyclerView,
      TextView acknowledgeText,
      TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.acknowledgeText = acknowledgeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setActivity(@Nullable ViewNoticeBoardActivity activity);

  @Nullable
  public ViewNoticeBoardActivity getActivity() {
    return activity;
  }

  public abstract void setNotice(@Nullable NoticeBoardItem notice);

  @Nullable
  public NoticeBoardItem getNotice() {
    return noticeItem;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return date;
  }

  @NonNull
  public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseNoticeBinding>inflateInternal(inflater, R.layout.activity_view_notice_board, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseNoticeBinding>inflateInternal(inflater, R.layout.activity_view_notice_board, null, false, component);
  }

  public static BaseNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseNoticeBinding) bind(component, view, R.layout.activity_view_notice_board);
  }
}
