/*
 * Exposes the views of the promote-account screen and a JupiterPromoteAccActivity variable that a
 * concrete subclass binds. The constructor takes nine views but fills ten fields:
 * promoteAccAdditionalSettingsContainerRelativeLayout gets the same RelativeLayout as
 * referralLayout, so changes made through either name reach one view. Every inflate and bind
 * overload resolves to activity_jupiter_promote_acc, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;
import io.hrms.ixnodor.jupiter.promoteaccount.view.JupiterPromoteAccActivity;

/**
 * Binding for R.layout.activity_jupiter_promote_acc: the views it binds and its variables.
 */
public abstract class PromoteAccountBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView secretImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView benefitsList;

  /**
   * Also referenced by promoteAccAdditionalSettingsContainerRelativeLayout; both fields hold this
   * one view.
   */
  @NonNull
  public final RelativeLayout referralLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final TextView promoteAccPromoteButtonTextView;

  @NonNull
  public final TextView noteText;

  /**
   * Has no constructor parameter of its own; the constructor fills it from referralLayout.
   */
  @NonNull
  public final RelativeLayout promoteAccAdditionalSettingsContainerRelativeLayout;

  /**
   * Written through setActivity and read by getActivity; null until set.
   */
  @Bindable
  protected JupiterPromoteAccActivity mActivity;

  protected PromoteAccountBaseBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button actionButton,
      ImageView secretImage,
      RelativeLayout headerLayout,
      RecyclerView benefitsList,
      RelativeLayout referralLayout,
      TextView titleText,
      TextView statsText,
      TextView promoteAccPromoteButtonTextView,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.secretImage = secretImage;
    this.headerLayout = headerLayout;
    this.benefitsList = benefitsList;
    this.referralLayout = referralLayout;
    this.titleText = titleText;
    this.statsText = statsText;
    this.promoteAccPromoteButtonTextView = promoteAccPromoteButtonTextView;
    this.noteText = noteText;
    // Points the last field at referralLayout, so hiding or showing either field acts on the same
    // container.
    this.promoteAccAdditionalSettingsContainerRelativeLayout = referralLayout;
  }

  public abstract void setActivity(@Nullable JupiterPromoteAccActivity activity);

  @Nullable
  public JupiterPromoteAccActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static PromoteAccountBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both entry points share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoteAccountBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoteAccountBaseBinding>inflateInternal(inflater, R.layout.activity_jupiter_promote_acc, root, attachToRoot, component);
  }

  @NonNull
  public static PromoteAccountBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoteAccountBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<PromoteAccountBaseBinding>inflateInternal(inflater, R.layout.activity_jupiter_promote_acc, null, false, component);
  }

  public static PromoteAccountBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoteAccountBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_jupiter_promote_acc.
    return (PromoteAccountBaseBinding) bind(component, view, R.layout.activity_jupiter_promote_acc);
  }
}
