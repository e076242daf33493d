/*
 * Declares the data binding base for a submission screen with a button, an icon, two lists, two
 * layouts and a title, plus two variables. The static inflate methods inflate the layout through
 * the data binding runtime with no parent and cast the result to this type. Subclasses implement
 * the two setters; only activity has a getter here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.payroll.view.ITSubmissionActivity;
import io.hrms.ixnodor.R;

public abstract class SubmissionBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null; no getter is declared for it in this class.
     */
    protected Boolean visible;
    
    protected ITSubmissionActivity activity; 

    /**
     * Returns the field as is, null until something assigns it.
     */
    public ITSubmissionActivity getActivity() {
      return activity;
    }
    
    public final MaterialButton submitButton;
    
    public final ImageView iconImage;
    
    public final RelativeLayout headerLayout;
    
    public final RecyclerView firstList;
    
    public final RecyclerView secondList;
    
    public final RelativeLayout footerLayout;
    
    public final TextView titleText;
    
    /**
     * Views are stored in parameter order: the button, the icon, then header, the two lists,
     * footer and title.
     */
    protected SubmissionBinding(Object object, View root, int localFieldCount, MaterialButton materialButton, ImageView imageView, RelativeLayout relativeLayout1, RecyclerView recyclerView1, RecyclerView recyclerView2, RelativeLayout relativeLayout2, TextView textView) {
        super(object, root, localFieldCount);
        this.submitButton = materialButton;
        this.iconImage = imageView;
        this.headerLayout = relativeLayout1;
        this.firstList = recyclerView1;
        this.secondList = recyclerView2;
        this.footerLayout = relativeLayout2;
        this.titleText = textView;
    }
    
    public static SubmissionBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SubmissionBinding inflate(LayoutInflater inflater, Object component) {
        // The root comes back unattached; the caller adds it to a view tree.
        return (SubmissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_i_t_submission, null, false, component);
    }
    
    public abstract void setActivity(ITSubmissionActivity param1ITSubmissionActivity);
    
    public abstract void setVisible(Boolean param1Boolean);
}
