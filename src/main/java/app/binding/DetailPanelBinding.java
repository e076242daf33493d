/*
 * Abstract binding for a sliding-up panel layout with a header, a body and eight text views, bound
 * to a SalaryAdvanceDetails item and a SalaryAdvanceFragment. The constructor passes the root and
 * local field count to ViewDataBinding and stores each view reference unchanged. The getters
 * return the protected fields, and the setters are abstract, so a concrete subclass decides how
 * the values reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.payroll.ui.SalaryAdvanceFragment;
import payroll2.SalaryAdvanceDetails;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView durationText;
    public final TextView sizeText;
    public final TextView genreText;
    public final TextView yearText;
    public final TextView trackNumberText;
    public final TextView bitrateText;
    protected SalaryAdvanceDetails trackItem;
    protected SalaryAdvanceFragment albumItem;

    protected DetailPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout headerLayout, LinearLayout bodyLayout,
                                 SlidingUpPanelLayout slidingPanel, TextView titleText,
                                 TextView artistText, TextView durationText, TextView sizeText,
                                 TextView genreText, TextView yearText, TextView trackNumberText,
                                 TextView bitrateText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.genreText = genreText;
        this.yearText = yearText;
        this.trackNumberText = trackNumberText;
        this.bitrateText = bitrateText;
    }


    public abstract void setTrack(SalaryAdvanceDetails trackItem);
    @Nullable
    public SalaryAdvanceDetails getTrack() {
        return trackItem;
    }


    public abstract void setAlbum(SalaryAdvanceFragment albumItem);
    @Nullable
    public SalaryAdvanceFragment getAlbum() {
        return albumItem;
    }
}
