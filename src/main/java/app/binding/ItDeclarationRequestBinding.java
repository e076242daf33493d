/*
 * Binds the IT declaration request screen. It holds the approve, reject, attach, submit and cancel
 * buttons, the profile image, two recycler lists, the remarks field and four text views. It also
 * carries two variables, the request result and the activity. inflate builds the layout without a
 * parent and returns the binding for it, and the two abstract setters are implemented by the
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hrms.ixnodor.hris.requestcenter.payroll.view.ITDeclarationRequestActivity;

import app.submission.DeclarationRequestResult;
import io.hrms.ixnodor.R;

public abstract class ItDeclarationRequestBinding extends ViewDataBinding {
  public final MaterialButton approveButton;

  public final MaterialButton attachButton;

  public final MaterialButton rejectButton;

  public final Button cancelButton;

  public final MaterialButton submitButton;

  public final CircleImageView profileImage;

  public final LinearLayout subtitleLayout;

  public final LinearLayout actionLayout;

  public final RecyclerView declarationsList;

  public final RecyclerView attachmentsList;

  public final TextInputEditText remarksInput;

  public final TextInputLayout remarksField;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView dateText;

  // ITDeclarationRequestActivity reaches the declarations list, the workflow list and the root
  // under these names.
  public final RecyclerView historyList, itemsList;

  /**
   * Always the root view passed to the constructor, so it refers to the whole inflated layout
   * rather than a child.
   */
  public final View itDeclarationDetailsContainer;

  /**
   * Set through setRequestActivity and held as protected so the subclass can use it when binding;
   * mRequestState is filled the same way by setRequestState.
   */
  protected ITDeclarationRequestActivity mRequestActivity;

  protected DeclarationRequestResult mRequestState;

  protected ItDeclarationRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton approveButton, MaterialButton attachButton, MaterialButton rejectButton,
      Button cancelButton, MaterialButton submitButton, CircleImageView profileImage,
      LinearLayout subtitleLayout, LinearLayout actionLayout, RecyclerView declarationsList,
      RecyclerView attachmentsList, TextInputEditText remarksInput, TextInputLayout remarksField,
      TextView titleText, TextView subtitleText, TextView statusText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.rejectButton = rejectButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.profileImage = profileImage;
    this.subtitleLayout = subtitleLayout;
    this.actionLayout = actionLayout;
    this.declarationsList = declarationsList;
    this.attachmentsList = attachmentsList;
    this.remarksInput = remarksInput;
    this.remarksField = remarksField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.dateText = dateText;
    // These assignments make historyList and declarationsList the same RecyclerView object, and
    // itemsList and attachmentsList likewise, so an adapter set through one name is seen through
    // the other.
    this.historyList = declarationsList;
    this.itemsList = attachmentsList;
    this.itDeclarationDetailsContainer = _root;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was registered.
   */
  public static ItDeclarationRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItDeclarationRequestBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach set to false means the root gets no layout params from a container
    // and is not added anywhere; the caller must place getRoot() itself, for instance through
    // setContentView.
    return ViewDataBinding.<ItDeclarationRequestBinding>inflateInternal(inflater, R.layout.activity_i_t_declaration_request, null, false, component);
  }

  public abstract void setRequestState(DeclarationRequestResult requestState);

  public abstract void setRequestActivity(ITDeclarationRequestActivity requestActivity);
}
