/*
 * Declares the data binding base for a screen with many image, list, text and section views, plus
 * seven bindable variables. The constructor only stores the forty-one views it is given into
 * public final fields of the same names. The concrete subclass implements the seven abstract
 * setters. Getters return the protected fields directly, so they hold null until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import brireria.BrireRiaFragment;
import employee.dashboard.MyFloorDeskFilterModel;
import app.account.OfferModel;

public abstract class ProfileBinding4 extends ViewDataBinding {
    /**
     * Boxed Boolean, so it can be null until setVerified is called.
     */
    protected Boolean verified;
    
    /**
     * Like emailText and phoneText, this stays null until its setter runs.
     */
    protected String nameText;
    
    /**
     * Read through getEmailText; phoneText below has a matching getter as well.
     */
    protected String emailText;
    
    protected String phoneText;
    
    /**
     * userModel, filterModel and offerModel are each exposed through a getter and set through an
     * abstract setter.
     */
    protected BrireRiaFragment userModel;
    
    protected MyFloorDeskFilterModel filterModel;
    
    protected OfferModel offerModel;
    
    /**
     * The views from here down are set once in the constructor and never reassigned.
     */
    public final RelativeLayout jupiterBanner;
    
    public final ImageView jupiterBannerIcon;
    
    public final ImageView clockIcon;
    
    public final ImageView thirdImage;
    
    public final ImageView fourthImage;
    
    public final ImageView fifthImage;
    
    public final ImageView sixthImage;
    
    public final ImageView seventhImage;
    
    public final ImageView eighthImage;
    
    public final RelativeLayout clockBackground;
    
    public final CardView clockCard;
    
    public final LinearLayout filterLayout;
    
    /**
     * Each list from rvNoPunch to rvCelebrations has a text view of the same stem ending in Empty
     * further down; rvNotices has none.
     */
    public final RecyclerView rvNoPunch;
    
    public final RecyclerView rvPunchIn;
    
    public final RecyclerView rvPunchOut;
    
    public final RecyclerView rvOnLeave;
    
    public final RecyclerView rvHolidays;
    
    public final RecyclerView rvCelebrations;
    
    public final RecyclerView rvNotices;
    
    public final RelativeLayout noticeSection;
    
    public final RelativeLayout clockInfo;
    
    public final RelativeLayout thirdSectionLayout;
    
    public final TextView tvNoPunchEmpty;
    
    public final TextView tvPunchInEmpty;
    
    public final TextView tvPunchOutEmpty;
    
    public final TextView tvOnLeaveEmpty;
    
    public final TextView tvHolidaysEmpty;
    
    public final TextView tvCelebrationsEmpty;
    
    public final TextView shiftTitle;
    
    public final TextView shiftSubtitle;
    
    public final TextView viewAllCelebrations;
    
    public final TextView tenthText;
    
    public final TextView eleventhText;
    
    public final TextView twelfthText;
    
    public final TextView thirteenthText;
    
    public final TextView fourteenthText;
    
    public final TextView fifteenthText;
    
    /**
     * Plain View fields, so any view type in the layout can fill these two slots.
     */
    public final View firstDivider;
    
    public final View secondDivider;
    
    /**
     * Arguments are assigned in declaration order, so a subclass must pass views in exactly this
     * sequence or the fields receive the wrong views.
     */
    protected ProfileBinding4(Object object, View root, int localFieldCount, RelativeLayout jupiterBanner, ImageView jupiterBannerIcon, ImageView clockIcon, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, RelativeLayout clockBackground, CardView clockCard, LinearLayout filterLayout, RecyclerView rvNoPunch, RecyclerView rvPunchIn, RecyclerView rvPunchOut, RecyclerView rvOnLeave, RecyclerView rvHolidays, RecyclerView rvCelebrations, RecyclerView rvNotices, RelativeLayout noticeSection, RelativeLayout clockInfo, RelativeLayout thirdSectionLayout, TextView tvNoPunchEmpty, TextView tvPunchInEmpty, TextView tvPunchOutEmpty, TextView tvOnLeaveEmpty, TextView tvHolidaysEmpty, TextView tvCelebrationsEmpty, TextView shiftTitle, TextView shiftSubtitle, TextView viewAllCelebrations, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, View firstDivider, View secondDivider) {
        super(object, root, localFieldCount);
        this.jupiterBanner = jupiterBanner;
        this.jupiterBannerIcon = jupiterBannerIcon;
        this.clockIcon = clockIcon;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.clockBackground = clockBackground;
        this.clockCard = clockCard;
        this.filterLayout = filterLayout;
        this.rvNoPunch = rvNoPunch;
        this.rvPunchIn = rvPunchIn;
        this.rvPunchOut = rvPunchOut;
        this.rvOnLeave = rvOnLeave;
        this.rvHolidays = rvHolidays;
        this.rvCelebrations = rvCelebrations;
        this.rvNotices = rvNotices;
        this.noticeSection = noticeSection;
        this.clockInfo = clockInfo;
        this.thirdSectionLayout = thirdSectionLayout;
        this.tvNoPunchEmpty = tvNoPunchEmpty;
        this.tvPunchInEmpty = tvPunchInEmpty;
        this.tvPunchOutEmpty = tvPunchOutEmpty;
        this.tvOnLeaveEmpty = tvOnLeaveEmpty;
        this.tvHolidaysEmpty = tvHolidaysEmpty;
        this.tvCelebrationsEmpty = tvCelebrationsEmpty;
        this.shiftTitle = shiftTitle;
        this.shiftSubtitle = shiftSubtitle;
        this.viewAllCelebrations = viewAllCelebrations;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
    
    /**
     * Seven setters are declared, and this class defines getters for six of them; nameText has a
     * setter but no getter here.
     */
    public abstract void setFilterModel(MyFloorDeskFilterModel param1MySolteNexFilterModel);
    
    public abstract void setNameText(String param1String);
    
    public abstract void setUserModel(BrireRiaFragment param1BrireRiaFragment);
    
    /**
     * Takes a Boolean, so callers may pass null, the same state the field has before any call.
     */
    public abstract void setVerified(Boolean param1Boolean);
    
    public abstract void setOfferModel(OfferModel param1OfferModel);

    public abstract void setEmailText(String param1String);

    public abstract void setPhoneText(String param1String);

    /**
     * Returns the boxed value, so unboxing it before setVerified has run throws a
     * NullPointerException.
     */
    public Boolean getVerified() {
        return verified;
    }

    public String getEmailText() {
        return emailText;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public BrireRiaFragment getUserModel() {
        return userModel;
    }

    public MyFloorDeskFilterModel getFilterModel() {
        return filterModel;
    }

    public OfferModel getOfferModel() {
        return offerModel;
    }
}
