/*
 * Abstract data binding for activity_i_t_declaration_form that exposes seven views as final
 * fields, two of them RecyclerViews, and holds two layout variables: a submitted flag and the
 * ITDeclarationFormActivity. The setters are abstract and left to a concrete subclass, while the
 * getters only read the protected fields. inflate builds the binding with the default component,
 * without a parent and without attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.payroll.view.ITDeclarationFormActivity;
import io.hrms.ixnodor.R;

public abstract class ITDeclarationFormBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final ImageView infoIcon;

  public final RelativeLayout headerLayout;

  public final RecyclerView sectionList;

  public final RecyclerView itemList;

  public final RelativeLayout footerLayout;

  public final TextView titleText;

  /**
   * Boxed Boolean, so getIsSubmitted can return null before a value is set; unboxing it needs a
   * null check.
   */
  protected Boolean isSubmitted;

  public Boolean getIsSubmitted() {
    return isSubmitted;
  }

  protected ITDeclarationFormActivity activity;

  public ITDeclarationFormActivity getActivity() {
    return activity;
  }

  protected ITDeclarationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ImageView infoIcon, RelativeLayout headerLayout,
      RecyclerView sectionList, RecyclerView itemList, RelativeLayout footerLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.infoIcon = infoIcon;
    this.headerLayout = headerLayout;
    this.sectionList = sectionList;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  /**
   * The getter is named getIsSubmitted while this setter is setSubmitted; both refer to the
   * isSubmitted field.
   */
  public abstract void setSubmitted(@Nullable Boolean isSubmitted);

  public abstract void setActivity(@Nullable ITDeclarationFormActivity activity);

  public static ITDeclarationFormBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ITDeclarationFormBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Returned unattached and without a parent, so the caller adds getRoot() to a window or view
    // group.
    return ViewDataBinding.<ITDeclarationFormBinding>inflateInternal(inflater, R.layout.activity_i_t_declaration_form, null, false, component);
  }
}
