/*
 * Holds a request summary card's image, a title and nine request detail text views: type, id,
 * name, value, time, status, approver, replacement and remarks. The constructor takes them once,
 * and no variables are declared, so text is set through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
  public final ImageView summaryImage;

  public final TextView reqApprover;

  public final TextView reqId;

  public final TextView reqName;

  public final TextView reqRemarks;

  public final TextView reqReplacement;

  public final TextView reqStatus;

  public final TextView reqTime;

  public final TextView reqType;

  public final TextView reqValue;

  public final TextView textTitle;

  /**
   * Parameters after summaryImage run alphabetically from reqApprover to reqValue, with textTitle
   * last, and each is copied into the field of the same name.
   */
  protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView summaryImage, TextView reqApprover, TextView reqId, TextView reqName,
      TextView reqRemarks, TextView reqReplacement, TextView reqStatus, TextView reqTime,
      TextView reqType, TextView reqValue, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryImage = summaryImage;
    this.reqApprover = reqApprover;
    this.reqId = reqId;
    this.reqName = reqName;
    this.reqRemarks = reqRemarks;
    this.reqReplacement = reqReplacement;
    this.reqStatus = reqStatus;
    this.reqTime = reqTime;
    this.reqType = reqType;
    this.reqValue = reqValue;
    this.textTitle = textTitle;
  }
}
