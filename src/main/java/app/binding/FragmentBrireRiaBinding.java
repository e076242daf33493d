/*
 * Concrete data binding that resolves the view tree into the fields of ProfileBinding4 plus five
 * views that have no id. It also stores seven variables and turns their changes into view updates
 * and click dispatch. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. Nine click listeners, installed on the full rebind, forward to
 * _internalCallbackOnClick, which calls the BrireRiaFragment stored as userModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.account.OfferModel;
import brireria.BrireRiaFragment;
import callback.ClickHandler;
import employee.dashboard.MyFloorDeskFilterModel;
import io.hrms.ixnodor.BR;
import io.hrms.ixnodor.R;

/**
 * Implementation of ProfileBinding4 for R.layout.fragment_my_desk, as the mapper creates it.
 */
public class FragmentBrireRiaBinding extends ProfileBinding4 implements ClickHandler.Listener {
  /**
   * Null, so mapBindings builds no bindings for included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array: slot 0 is the root, 1 to 39 are the views
   * listed here, and 40 to 44 are views without ids that mapBindings finds by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jupiterBanner, 1);
    sViewsWithIds.put(R.id.jupiterBannerIcon, 2);
    sViewsWithIds.put(R.id.clockIcon, 3);
    sViewsWithIds.put(R.id.thirdImage, 4);
    sViewsWithIds.put(R.id.fourthImage, 5);
    sViewsWithIds.put(R.id.fifthImage, 6);
    sViewsWithIds.put(R.id.sixthImage, 7);
    sViewsWithIds.put(R.id.seventhImage, 8);
    sViewsWithIds.put(R.id.eighthImage, 9);
    sViewsWithIds.put(R.id.clockBackground, 10);
    sViewsWithIds.put(R.id.clockCard, 11);
    sViewsWithIds.put(R.id.filterLayout, 12);
    sViewsWithIds.put(R.id.rvNoPunch, 13);
    sViewsWithIds.put(R.id.rvPunchIn, 14);
    sViewsWithIds.put(R.id.rvPunchOut, 15);
    sViewsWithIds.put(R.id.rvOnLeave, 16);
    sViewsWithIds.put(R.id.rvHolidays, 17);
    sViewsWithIds.put(R.id.rvCelebrations, 18);
    sViewsWithIds.put(R.id.rvNotices, 19);
    sViewsWithIds.put(R.id.noticeSection, 20);
    sViewsWithIds.put(R.id.clockInfo, 21);
    sViewsWithIds.put(R.id.thirdSectionLayout, 22);
    sViewsWithIds.put(R.id.tvNoPunchEmpty, 23);
    sViewsWithIds.put(R.id.tvPunchInEmpty, 24);
    sViewsWithIds.put(R.id.tvPunchOutEmpty, 25);
    sViewsWithIds.put(R.id.tvOnLeaveEmpty, 26);
    sViewsWithIds.put(R.id.tvHolidaysEmpty, 27);
    sViewsWithIds.put(R.id.tvCelebrationsEmpty, 28);
    sViewsWithIds.put(R.id.shiftTitle, 29);
    sViewsWithIds.put(R.id.shiftSubtitle, 30);
    sViewsWithIds.put(R.id.viewAllCelebrations, 31);
    sViewsWithIds.put(R.id.tenthText, 32);
    sViewsWithIds.put(R.id.eleventhText, 33);
    sViewsWithIds.put(R.id.twelfthText, 34);
    sViewsWithIds.put(R.id.thirteenthText, 35);
    sViewsWithIds.put(R.id.fourteenthText, 36);
    sViewsWithIds.put(R.id.fifteenthText, 37);
    sViewsWithIds.put(R.id.firstDivider, 38);
    sViewsWithIds.put(R.id.secondDivider, 39);
  }

  /**
   * Views without ids, reached only through their slots: 40 shows nameText, 41 and 42 trigger
   * clock-in and clock-out, 43 shows the offer header, and 44 opens the holiday list.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView40;
  @NonNull
  private final TextView mboundView41;
  @NonNull
  private final TextView mboundView42;
  @NonNull
  private final TextView mboundView43;
  @NonNull
  private final TextView mboundView44;
  /**
   * Nine listeners built once in the constructor and attached only when bit 0x80 is set, so a
   * variable change never replaces them.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback9;

  // one bit per variable, then one for invalidateAll
  private long mDirtyFlags = -1L;

  /**
   * 45 is the size of the bindings array, one more than the highest slot, 44.
   */
  public FragmentBrireRiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }

  private FragmentBrireRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, so the binding tracks no observable fields; slots 1 to 39 are cast in
    // the order of the id table above.
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (RelativeLayout) bindings[10],
        (CardView) bindings[11],
        (LinearLayout) bindings[12],
        (RecyclerView) bindings[13],
        (RecyclerView) bindings[14],
        (RecyclerView) bindings[15],
        (RecyclerView) bindings[16],
        (RecyclerView) bindings[17],
        (RecyclerView) bindings[18],
        (RecyclerView) bindings[19],
        (RelativeLayout) bindings[20],
        (RelativeLayout) bindings[21],
        (RelativeLayout) bindings[22],
        (TextView) bindings[23],
        (TextView) bindings[24],
        (TextView) bindings[25],
        (TextView) bindings[26],
        (TextView) bindings[27],
        (TextView) bindings[28],
        (TextView) bindings[29],
        (TextView) bindings[30],
        (TextView) bindings[31],
        (TextView) bindings[32],
        (TextView) bindings[33],
        (TextView) bindings[34],
        (TextView) bindings[35],
        (TextView) bindings[36],
        (TextView) bindings[37],
        (View) bindings[38],
        (View) bindings[39]);
    // setTag(null) clears the binding tag each view without an id carried so mapBindings could
    // find it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView40 = (TextView) bindings[40];
    this.mboundView40.setTag(null);
    this.mboundView41 = (TextView) bindings[41];
    this.mboundView41.setTag(null);
    this.mboundView42 = (TextView) bindings[42];
    this.mboundView42.setTag(null);
    this.mboundView43 = (TextView) bindings[43];
    this.mboundView43.setTag(null);
    this.mboundView44 = (TextView) bindings[44];
    this.mboundView44.setTag(null);
    // setRootTag stores this binding on the root, so DataBindingUtil.getBinding can return it for
    // that view.
    setRootTag(root);
    // One source id per tapped view; _internalCallbackOnClick maps each to its fragment method.
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback4 = new ClickHandler(this, 4);
    this.mCallback5 = new ClickHandler(this, 5);
    this.mCallback6 = new ClickHandler(this, 6);
    this.mCallback7 = new ClickHandler(this, 7);
    this.mCallback8 = new ClickHandler(this, 8);
    this.mCallback9 = new ClickHandler(this, 9);
    // Schedules the first pass with bit 0x80, which fills every view and sets every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of ORing them: every mask in executeBindings includes 0x80, so
      // pending variable bits add nothing.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, from a setter or invalidateAll, means executeBindings has not run since that
    // change.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this binding does not declare; a value of the wrong type for
    // a known id throws ClassCastException in the cast.
    boolean variableSet = true;
    if (BR.filterModel == variableId) {
      setFilterModel((MyFloorDeskFilterModel) variable);
    }
    else if (BR.nameText == variableId) {
      setNameText((String) variable);
    }
    else if (BR.userModel == variableId) {
      setUserModel((BrireRiaFragment) variable);
    }
    else if (BR.verified == variableId) {
      setVerified((Boolean) variable);
    }
    else if (BR.offerModel == variableId) {
      setOfferModel((OfferModel) variable);
    }
    else if (BR.emailText == variableId) {
      setEmailText((String) variable);
    }
    else if (BR.phoneText == variableId) {
      setPhoneText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterModel(@Nullable MyFloorDeskFilterModel filterModel) {
    // Assigns the variable field, sets its bit, notifies observers of the property and schedules a
    // rebind. The setters below follow the same steps with their own bits: 0x2 nameText, 0x4
    // userModel, 0x8 verified, 0x10 offerModel, 0x20 emailText, 0x40 phoneText.
    this.filterModel = filterModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.filterModel);
    super.requestRebind();
  }

  @Override
  public void setNameText(@Nullable String nameText) {
    this.nameText = nameText;
    // This lock pairs with the one in executeBindings, so a bit set while a pass runs lands either
    // in that pass's snapshot or in the next one.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.nameText);
    super.requestRebind();
  }

  @Override
  public void setUserModel(@Nullable BrireRiaFragment userModel) {
    this.userModel = userModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.userModel);
    super.requestRebind();
  }

  @Override
  public void setVerified(@Nullable Boolean verified) {
    // Example: setVerified(false) sets 0x8. The next pass matches mask 0x88, hides mboundView41
    // and shows mboundView42, and skips the text branches, whose masks do not contain 0x8.
    this.verified = verified;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.verified);
    super.requestRebind();
  }

  @Override
  public void setOfferModel(@Nullable OfferModel offerModel) {
    this.offerModel = offerModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.offerModel);
    super.requestRebind();
  }

  @Override
  public void setEmailText(@Nullable String emailText) {
    this.emailText = emailText;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.emailText);
    super.requestRebind();
  }

  @Override
  public void setPhoneText(@Nullable String phoneText) {
    this.phoneText = phoneText;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.phoneText);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The fragment is read at click time; with none set, a click does nothing.
    BrireRiaFragment userModel = this.userModel;
    if (userModel == null) {
      return;
    }
    // sourceId is the number each ClickHandler was built with: 1 clockCard, 2 clockInfo, 3
    // mboundView41, 4 mboundView42, 5 thirdSectionLayout, 6 filterLayout, 7 viewAllCelebrations, 8
    // mboundView44, 9 jupiterBanner. Any other id matches no case.
    switch (sourceId) {
      case 1:
        userModel.openShiftDetails();
        break;
      case 2:
        userModel.openAttendanceLog();
        break;
      case 3:
        userModel.clockIn();
        break;
      case 4:
        userModel.clockOut();
        break;
      case 5:
        userModel.openFloorMap();
        break;
      case 6:
        userModel.showFilterSheet();
        break;
      case 7:
        userModel.openCelebrations();
        break;
      case 8:
        userModel.openHolidayList();
        break;
      case 9:
        // The banner shows only once an offer has loaded; before that there is nothing to open.
        OfferModel offerModel = this.offerModel;
        if (offerModel != null) {
          userModel.onOfferClicked(offerModel);
        }
        break;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the binding registered no observable fields whose changes would need a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and then clearing under the lock means a setter called during the pass sets bits for
    // a new pass instead of losing them.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read into locals once, so each branch below uses the same value throughout the
    // pass.
    String nameText = this.nameText;
    Boolean verified = this.verified;
    OfferModel offerModel = this.offerModel;
    // 0x82 is the nameText bit 0x2 plus the full-rebind bit 0x80.
    if ((dirtyFlags & 0x82L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView40, nameText);
    }
    // verified is true after a clock-out (or before the first punch), so clock-in is offered;
    // false after a clock-in, so clock-out is. Null counts as false.
    if ((dirtyFlags & 0x88L) != 0) {
      boolean clockedOut = safeUnbox(verified);
      this.mboundView41.setVisibility(clockedOut ? View.VISIBLE : View.GONE);
      this.mboundView42.setVisibility(clockedOut ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // A null offer sets null text instead of keeping the previous header.
      TextViewBindingAdapter.setText(this.mboundView43, offerModel != null ? offerModel.getHeader() : null);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // emailText fills shiftSubtitle and phoneText fills shiftTitle, on bits 0x20 and 0x40
      // respectively or on the full rebind.
      TextViewBindingAdapter.setText(this.shiftSubtitle, this.emailText);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      TextViewBindingAdapter.setText(this.shiftTitle, this.phoneText);
    }
    // The listeners read the fragment and the offer at click time, so they are set once.
    if ((dirtyFlags & 0x80L) != 0) {
      this.clockCard.setOnClickListener(mCallback1);
      this.clockInfo.setOnClickListener(mCallback2);
      this.mboundView41.setOnClickListener(mCallback3);
      this.mboundView42.setOnClickListener(mCallback4);
      this.thirdSectionLayout.setOnClickListener(mCallback5);
      this.filterLayout.setOnClickListener(mCallback6);
      this.viewAllCelebrations.setOnClickListener(mCallback7);
      this.mboundView44.setOnClickListener(mCallback8);
      this.jupiterBanner.setOnClickListener(mCallback9);
    }
  }
}
