/*
 * Exposes a screen's top and bottom layouts and its fragment container. It also carries four bound
 * variables, an attendance bottom sheet, a label and two Boolean flags, whose abstract setters the
 * subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.attendance4.AttendanceBottomSheet;

public abstract class FragmentHostBinding extends ViewDataBinding {
  public final RelativeLayout bottomLayout;

  public final RelativeLayout topLayout;

  public final FragmentContainerView fragHost;

  protected AttendanceBottomSheet mDetail;

  protected String mLabel;

  /**
   * Boxed Boolean, so null is possible alongside true and false; the same holds for mVisible.
   */
  protected Boolean mEnabled;

  protected Boolean mVisible;

  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout topLayout, FragmentContainerView fragHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.fragHost = fragHost;
  }

  public abstract void setLabel(String label);

  public abstract void setDetail(AttendanceBottomSheet detail);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setVisible(Boolean visible);
}
