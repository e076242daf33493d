/*
 * Abstract data-binding class for the mark-attendance sheet layout. It keeps typed references to
 * two button rows and a map fragment container, plus four bindable variables that a concrete
 * subclass sets. The static inflate and bind methods ask the data-binding library to build that
 * subclass for this layout id, so callers only ever hold this base type. The getters read the
 * protected fields directly, so each returns whatever the subclass last stored there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.attendance4.AttendanceBottomSheet;
import io.hrms.ixnodor.R;

/**
 * Binding for R.layout.fragment_mark_attendance_b_s: the views it binds and its variables.
 */
public abstract class BaseDialogBinding extends FragmentHostBinding {
  @NonNull
  public final RelativeLayout firstButtonLayout;

  @NonNull
  public final RelativeLayout secondButtonLayout;

  @NonNull
  public final FragmentContainerView mapContainer;

  @Bindable
  protected String label;

  /**
   * Read back through getDetail, not through a getter named after this field.
   */
  @Bindable
  protected AttendanceBottomSheet detailState;

  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected Boolean visibleFlag;

  protected BaseDialogBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RelativeLayout firstButtonLayout,
      RelativeLayout secondButtonLayout,
      FragmentContainerView mapContainer) {
    // The same three views go to the superclass and into this class's own final fields, so both
    // types expose them.
    super(_bindingComponent, _root, _localFieldCount, firstButtonLayout, secondButtonLayout, mapContainer);
    this.firstButtonLayout = firstButtonLayout;
    this.secondButtonLayout = secondButtonLayout;
    this.mapContainer = mapContainer;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    // Null until the subclass stores a value, since the field has no initializer.
    return label;
  }

  public abstract void setDetail(@Nullable AttendanceBottomSheet detail);

  @Nullable
  public AttendanceBottomSheet getDetail() {
    return detailState;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabledFlag;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visibleFlag;
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogBinding>inflateInternal(inflater, R.layout.fragment_mark_attendance_b_s, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<BaseDialogBinding>inflateInternal(inflater, R.layout.fragment_mark_attendance_b_s, null, false, component);
  }

  public static BaseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, so the cast only matches a view inflated
    // from the mark-attendance layout.
    return (BaseDialogBinding) bind(component, view, R.layout.fragment_mark_attendance_b_s);
  }
}
