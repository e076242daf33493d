/*
 * Binds the policy setup form, whose root is a ScrollView. inflate builds
 * activity_new_employee_policy and passes the root to bind, which looks up twenty-three views in a
 * fixed order: a title, ten pairs of a LinearLayout row and a TextView, and two buttons. The
 * binding is built only once every lookup succeeds; the first ID that cannot be found stops
 * binding with a NullPointerException naming it, and the later lookups never run. Because the root
 * is a ScrollView, getRoot is typed ScrollView, so callers get it without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_new_employee_policy.
 */
public final class ActivityNewEmployeePolicyBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ScrollView only when the binding is built.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Each selectX LinearLayout is looked up by its own ID, separately from the TextView that
   * follows it, so both views of a pair must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout selectShift;

  /**
   * Paired with selectShift; the ten row and text pairs follow the same shape through
   * approvalWorkFlowPolicyText.
   */
  @NonNull
  public final TextView shiftText;

  @NonNull
  public final LinearLayout selectTeam;

  @NonNull
  public final TextView teamText;

  @NonNull
  public final LinearLayout selectGrade;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout selectHolidayPlan;

  @NonNull
  public final TextView holidayPlanText;

  @NonNull
  public final LinearLayout selectLeavePolicy;

  @NonNull
  public final TextView leavePolicyText;

  @NonNull
  public final LinearLayout selectAttendancePolicy;

  @NonNull
  public final TextView attendancePolicyText;

  @NonNull
  public final LinearLayout selectWeeklyOffPolicy;

  @NonNull
  public final TextView weeklyOffPolicyText;

  @NonNull
  public final LinearLayout selectExtraTimePolicy;

  @NonNull
  public final TextView extraTimePolicyText;

  @NonNull
  public final LinearLayout selectDevicePolicy;

  @NonNull
  public final TextView devicePolicyText;

  @NonNull
  public final LinearLayout selectApprovalWorkFlowPolicy;

  @NonNull
  public final TextView approvalWorkFlowPolicyText;

  /**
   * skipButton and submitButton are the last two lookups, so they are checked only after all ten
   * row pairs have been found.
   */
  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private; bind is the only caller and passes it twenty-three views plus the root, all already
   * checked for null.
   */
  private ActivityNewEmployeePolicyBinding(@NonNull ScrollView rootView,
      @NonNull TextView titleText,
      @NonNull LinearLayout selectShift,
      @NonNull TextView shiftText,
      @NonNull LinearLayout selectTeam,
      @NonNull TextView teamText,
      @NonNull LinearLayout selectGrade,
      @NonNull TextView gradeText,
      @NonNull LinearLayout selectHolidayPlan,
      @NonNull TextView holidayPlanText,
      @NonNull LinearLayout selectLeavePolicy,
      @NonNull TextView leavePolicyText,
      @NonNull LinearLayout selectAttendancePolicy,
      @NonNull TextView attendancePolicyText,
      @NonNull LinearLayout selectWeeklyOffPolicy,
      @NonNull TextView weeklyOffPolicyText,
      @NonNull LinearLayout selectExtraTimePolicy,
      @NonNull TextView extraTimePolicyText,
      @NonNull LinearLayout selectDevicePolicy,
      @NonNull TextView devicePolicyText,
      @NonNull LinearLayout selectApprovalWorkFlowPolicy,
      @NonNull TextView approvalWorkFlowPolicyText,
      @NonNull MaterialButton skipButton,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectShift = selectShift;
    this.shiftText = shiftText;
    this.selectTeam = selectTeam;
    this.teamText = teamText;
    this.selectGrade = selectGrade;
    this.gradeText = gradeText;
    this.selectHolidayPlan = selectHolidayPlan;
    this.holidayPlanText = holidayPlanText;
    this.selectLeavePolicy = selectLeavePolicy;
    this.leavePolicyText = leavePolicyText;
    this.selectAttendancePolicy = selectAttendancePolicy;
    this.attendancePolicyText = attendancePolicyText;
    this.selectWeeklyOffPolicy = selectWeeklyOffPolicy;
    this.weeklyOffPolicyText = weeklyOffPolicyText;
    this.selectExtraTimePolicy = selectExtraTimePolicy;
    this.extraTimePolicyText = extraTimePolicyText;
    this.selectDevicePolicy = selectDevicePolicy;
    this.devicePolicyText = devicePolicyText;
    this.selectApprovalWorkFlowPolicy = selectApprovalWorkFlowPolicy;
    this.approvalWorkFlowPolicyText = approvalWorkFlowPolicyText;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower ScrollView return type, so callers get the root
   * as a ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEmployeePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEmployeePolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; addView below then attaches, and
    // needs a non-null parent when attachToParent is true or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_employee_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; its root must be a ScrollView containing all
   * twenty-three IDs.
   */
  @NonNull
  public static ActivityNewEmployeePolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id at the first missing view;
    // if selectGrade is absent, titleText through teamText are found, id is R.id.selectGrade, and
    // gradeText onward are never looked up.
    missingId: {
      // The title is a looked-up child, not the root, so it must be present under the ScrollView.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.selectShift;
      LinearLayout selectShift = ViewBindings.findChildViewById(rootView, id);
      if (selectShift == null) {
        break missingId;
      }

      id = R.id.shiftText;
      TextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LinearLayout selectTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectTeam == null) {
        break missingId;
      }

      id = R.id.teamText;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      id = R.id.selectGrade;
      LinearLayout selectGrade = ViewBindings.findChildViewById(rootView, id);
      if (selectGrade == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.selectHolidayPlan;
      LinearLayout selectHolidayPlan = ViewBindings.findChildViewById(rootView, id);
      if (selectHolidayPlan == null) {
        break missingId;
      }

      id = R.id.holidayPlanText;
      TextView holidayPlanText = ViewBindings.findChildViewById(rootView, id);
      if (holidayPlanText == null) {
        break missingId;
      }

      id = R.id.selectLeavePolicy;
      LinearLayout selectLeavePolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectLeavePolicy == null) {
        break missingId;
      }

      id = R.id.leavePolicyText;
      TextView leavePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (leavePolicyText == null) {
        break missingId;
      }

      id = R.id.selectAttendancePolicy;
      LinearLayout selectAttendancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectAttendancePolicy == null) {
        break missingId;
      }

      id = R.id.attendancePolicyText;
      TextView attendancePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (attendancePolicyText == null) {
        break missingId;
      }

      id = R.id.selectWeeklyOffPolicy;
      LinearLayout selectWeeklyOffPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectWeeklyOffPolicy == null) {
        break missingId;
      }

      id = R.id.weeklyOffPolicyText;
      TextView weeklyOffPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyOffPolicyText == null) {
        break missingId;
      }

      id = R.id.selectExtraTimePolicy;
      LinearLayout selectExtraTimePolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectExtraTimePolicy == null) {
        break missingId;
      }

      id = R.id.extraTimePolicyText;
      TextView extraTimePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (extraTimePolicyText == null) {
        break missingId;
      }

      id = R.id.selectDevicePolicy;
      LinearLayout selectDevicePolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectDevicePolicy == null) {
        break missingId;
      }

      id = R.id.devicePolicyText;
      TextView devicePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (devicePolicyText == null) {
        break missingId;
      }

      id = R.id.selectApprovalWorkFlowPolicy;
      LinearLayout selectApprovalWorkFlowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectApprovalWorkFlowPolicy == null) {
        break missingId;
      }

      id = R.id.approvalWorkFlowPolicyText;
      TextView approvalWorkFlowPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (approvalWorkFlowPolicyText == null) {
        break missingId;
      }

      // The buttons are resolved last, so a missing button is reported only if every earlier row
      // and text was found.
      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of another type passes all lookups
      // first and then fails with ClassCastException.
      return new ActivityNewEmployeePolicyBinding((ScrollView) rootView, titleText, selectShift, shiftText, selectTeam, teamText, selectGrade, gradeText, selectHolidayPlan, holidayPlanText, selectLeavePolicy, leavePolicyText, selectAttendancePolicy, attendancePolicyText, selectWeeklyOffPolicy, weeklyOffPolicyText, selectExtraTimePolicy, extraTimePolicyText, selectDevicePolicy, devicePolicyText, selectApprovalWorkFlowPolicy, approvalWorkFlowPolicyText, skipButton, submitButton);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; getResourceName
    // gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
