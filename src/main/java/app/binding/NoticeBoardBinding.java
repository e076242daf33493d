/*
 * Holds the notice board screen's list and three text views together with five variables: the
 * activity, a notice item and date, subtitle and title strings. The variables are set through
 * abstract setters the subclass implements. inflate builds the layout without a parent and returns
 * the binding for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.dashboard.view.ViewNoticeBoardActivity;

import app.model3.NoticeBoardItem;
import io.hrms.ixnodor.R;

public abstract class NoticeBoardBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final TextView textSubtitle;

  public final TextView textTitle;

  public final TextView textDate;

  protected ViewNoticeBoardActivity mActivity;

  /**
   * The date, subtitle and title are held as strings separate from mNotice; nothing in this class
   * keeps them in step with the notice item.
   */
  protected String mDate;

  protected String mSubtitle;

  protected String mTitle;

  protected NoticeBoardItem mNotice;

  protected NoticeBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView textSubtitle, TextView textTitle, TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textDate = textDate;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was registered.
   */
  public static NoticeBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeBoardBinding inflate(LayoutInflater inflater, Object component) {
    // The root is created unattached with a null parent, so it gets no container layout params,
    // and the caller must place getRoot() in its window itself.
    return ViewDataBinding.<NoticeBoardBinding>inflateInternal(inflater, R.layout.activity_view_notice_board, null, false, component);
  }

  public abstract void setDate(String date);

  public abstract void setSubtitle(String subtitle);

  public abstract void setActivity(ViewNoticeBoardActivity activity);

  public abstract void setNotice(NoticeBoardItem notice);

  public abstract void setTitle(String title);
}
