/*
 * View binding for the dashboard layout: it gives typed, final references to a loading indicator,
 * a content area, company and profile header views, and eleven LinearLayout entries for the
 * screen's actions. The root LinearLayout doubles as dashboardContainer. inflate builds the layout
 * detached, adds it to the parent when asked, and hands the root to bind, which looks up the
 * eighteen child views in a fixed order. The first absent view stops the lookup, and bind throws a
 * NullPointerException naming that view's resource id, so a layout edit that drops or renames an
 * id fails when the binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of dashboard2.
 */
public final class DashboardBinding2 implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; dashboardContainer refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root to this, so it and getRoot are one view.
   */
  @NonNull
  public final LinearLayout dashboardContainer;

  /**
   * A progress bar and a content area are bound side by side; this binding sets no visibility on
   * either, so any switch between them happens in the code that holds the binding.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Header views: the company logo and name, then the profile image and two texts.
   */
  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  /**
   * A CircleImageView from a third-party library, so the view with this id in the layout has to be
   * that exact class for the lookup's cast to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView designationText;

  /**
   * The first of eleven action entries, each a LinearLayout rather than a Button, so code that
   * handles them works with the LinearLayout type.
   */
  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final LinearLayout directoryButton;

  @NonNull
  public final LinearLayout requestCenterButton;

  @NonNull
  public final LinearLayout leaveBalanceButton;

  @NonNull
  public final LinearLayout markAttendanceButton;

  @NonNull
  public final LinearLayout geoFencingButton;

  @NonNull
  public final LinearLayout geoTrackingButton;

  @NonNull
  public final LinearLayout attendanceLogsButton;

  @NonNull
  public final LinearLayout updateAttendanceButton;

  @NonNull
  public final LinearLayout holidayListButton;

  @NonNull
  public final LinearLayout logoutButton;

  /**
   * Private: instances come only from bind, which passes every argument non-null.
   */
  private DashboardBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dashboardContainer,
      @NonNull ProgressBar loadingView,
      @NonNull LinearLayout contentView,
      @NonNull ImageView companyLogo,
      @NonNull TextView companyName,
      @NonNull CircleImageView profileImage,
      @NonNull TextView nameText,
      @NonNull TextView designationText,
      @NonNull LinearLayout profileButton,
      @NonNull LinearLayout directoryButton,
      @NonNull LinearLayout requestCenterButton,
      @NonNull LinearLayout leaveBalanceButton,
      @NonNull LinearLayout markAttendanceButton,
      @NonNull LinearLayout geoFencingButton,
      @NonNull LinearLayout geoTrackingButton,
      @NonNull LinearLayout attendanceLogsButton,
      @NonNull LinearLayout updateAttendanceButton,
      @NonNull LinearLayout holidayListButton,
      @NonNull LinearLayout logoutButton) {
    this.rootView = rootView;
    this.dashboardContainer = dashboardContainer;
    this.loadingView = loadingView;
    this.contentView = contentView;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.designationText = designationText;
    this.profileButton = profileButton;
    this.directoryButton = directoryButton;
    this.requestCenterButton = requestCenterButton;
    this.leaveBalanceButton = leaveBalanceButton;
    this.markAttendanceButton = markAttendanceButton;
    this.geoFencingButton = geoFencingButton;
    this.geoTrackingButton = geoTrackingButton;
    this.attendanceLogsButton = attendanceLogsButton;
    this.updateAttendanceButton = updateAttendanceButton;
    this.holidayListButton = holidayListButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the dashboard root; with attach
    // set the inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dashboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root cannot be found that
      // way and is cast instead.
      LinearLayout dashboardContainer = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // findChildViewById is generic, so a view with this id but a different class throws
      // ClassCastException at this assignment instead of producing the missing-id message.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.designationText;
      TextView designationText = ViewBindings.findChildViewById(rootView, id);
      if (designationText == null) {
        break missingId;
      }

      id = R.id.profileButton;
      LinearLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.directoryButton;
      LinearLayout directoryButton = ViewBindings.findChildViewById(rootView, id);
      if (directoryButton == null) {
        break missingId;
      }

      id = R.id.requestCenterButton;
      LinearLayout requestCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCenterButton == null) {
        break missingId;
      }

      id = R.id.leaveBalanceButton;
      LinearLayout leaveBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveBalanceButton == null) {
        break missingId;
      }

      id = R.id.markAttendanceButton;
      LinearLayout markAttendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceButton == null) {
        break missingId;
      }

      id = R.id.geoFencingButton;
      LinearLayout geoFencingButton = ViewBindings.findChildViewById(rootView, id);
      if (geoFencingButton == null) {
        break missingId;
      }

      id = R.id.geoTrackingButton;
      LinearLayout geoTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (geoTrackingButton == null) {
        break missingId;
      }

      id = R.id.attendanceLogsButton;
      LinearLayout attendanceLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLogsButton == null) {
        break missingId;
      }

      id = R.id.updateAttendanceButton;
      LinearLayout updateAttendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAttendanceButton == null) {
        break missingId;
      }

      id = R.id.holidayListButton;
      LinearLayout holidayListButton = ViewBindings.findChildViewById(rootView, id);
      if (holidayListButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      LinearLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // All eighteen lookups passed; the root is cast again for the rootView field, giving the
      // same object as dashboardContainer.
      return new DashboardBinding2((LinearLayout) rootView, dashboardContainer, loadingView, contentView, companyLogo, companyName, profileImage, nameText, designationText, profileButton, directoryButton, requestCenterButton, leaveBalanceButton, markAttendanceButton, geoFencingButton, geoTrackingButton, attendanceLogsButton, updateAttendanceButton, holidayListButton, logoutButton);
    }
    // For example, if logoutButton is missing, id still holds R.id.logoutButton, and the message
    // ends with its name in package:id/logoutButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
