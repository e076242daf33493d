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

/**
 * Data binding base for a layout of images, lists, section layouts, text views and dividers. It
 * carries seven variables whose setters the subclass implements; this class never calls them
 * itself.
 */
public abstract class ProfileBinding4 extends ViewDataBinding {
    /**
     * Boxed Boolean, so it can be null until setLoading is called.
     */
    protected Boolean loading;
    
    /**
     * Like subtitle and message, this stays null until its setter runs.
     */
    protected String title;
    
    protected String subtitle;
    
    protected String message;
    
    protected BrireRiaFragment fragment;
    
    protected MyFloorDeskFilterModel filterModel;
    
    protected OfferModel offer;
    
    public final RelativeLayout headerLayout;
    
    public final ImageView firstImage;
    
    public final ImageView secondImage;
    
    public final ImageView thirdImage;
    
    public final ImageView fourthImage;
    
    public final ImageView fifthImage;
    
    public final ImageView sixthImage;
    
    public final ImageView seventhImage;
    
    public final ImageView eighthImage;
    
    public final RelativeLayout contentLayout;
    
    public final CardView cardView;
    
    public final LinearLayout detailsLayout;
    
    public final RecyclerView firstList;
    
    public final RecyclerView secondList;
    
    public final RecyclerView thirdList;
    
    public final RecyclerView fourthList;
    
    public final RecyclerView fifthList;
    
    public final RecyclerView sixthList;
    
    public final RecyclerView seventhList;
    
    public final RelativeLayout firstSectionLayout;
    
    public final RelativeLayout secondSectionLayout;
    
    public final RelativeLayout thirdSectionLayout;
    
    public final TextView firstText;
    
    public final TextView secondText;
    
    public final TextView thirdText;
    
    public final TextView fourthText;
    
    public final TextView fifthText;
    
    public final TextView sixthText;
    
    public final TextView seventhText;
    
    public final TextView eighthText;
    
    public final TextView ninthText;
    
    public final TextView tenthText;
    
    public final TextView eleventhText;
    
    public final TextView twelfthText;
    
    public final TextView thirteenthText;
    
    public final TextView fourteenthText;
    
    public final TextView fifteenthText;
    
    /**
     * Typed as plain View, so only View members are available without a cast.
     */
    public final View firstDivider;
    
    public final View secondDivider;
    
    /**
     * Thirty-nine views arrive by position, grouped by type with many of the same type. Swapping
     * two images, lists or text views still compiles but binds the wrong view, so keep this order
     * in step with the subclass call. Every field is final and assigned only here.
     */
    protected ProfileBinding4(Object object, View paramView, int paramInt, RelativeLayout headerLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage, ImageView eighthImage, RelativeLayout contentLayout, CardView cardView, LinearLayout detailsLayout, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList, RecyclerView sixthList, RecyclerView seventhList, RelativeLayout firstSectionLayout, RelativeLayout secondSectionLayout, RelativeLayout thirdSectionLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText, View firstDivider, View secondDivider) {
        super(object, paramView, paramInt);
        this.headerLayout = headerLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.detailsLayout = detailsLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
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
     * Each setter is implemented by the subclass. They are declared in a different order from the
     * fields, so match setters by name, not position.
     */
    public abstract void setFilterModel(MyFloorDeskFilterModel param1MySolteNexFilterModel);
    
    public abstract void setTitle(String param1String);
    
    public abstract void setFragment(BrireRiaFragment param1BrireRiaFragment);
    
    public abstract void setLoading(Boolean param1Boolean);
    
    public abstract void setOffer(OfferModel param1OfferModel);

    public abstract void setSubtitle(String param1String);

    public abstract void setMessage(String param1String);
}
