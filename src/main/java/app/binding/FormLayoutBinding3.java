/*
 * Holds direct references to every view of one inflated form layout, found by ID rather than
 * through data binding. bind walks the required IDs in a fixed order and builds the object only if
 * all fifteen lookups succeed. The first missing view stops the walk and raises a
 * NullPointerException naming that view's resource. The two inflate overloads inflate the layout,
 * optionally attach it to a parent, and then delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import io.hrms.ixnodor.R;

public final class FormLayoutBinding3 {
    /**
     * The same LinearLayout as formLayout; bind passes the root view for both.
     */
    private final LinearLayout rootView;
    
    public final LinearLayout formLayout;
    
    /**
     * Found under buttonApprove; the next three buttons come from buttonCancel, buttonReject and
     * buttonRevoke, in that order.
     */
    public final MaterialButton firstButton;
    
    public final MaterialButton secondButton;
    
    public final MaterialButton thirdButton;
    
    public final MaterialButton fourthButton;
    
    public final CircleImageView profileImage;
    
    /**
     * Found under linearLayoutData.
     */
    public final LinearLayout contentLayout;
    
    /**
     * Found under recyclerViewApproverWorkflow.
     */
    public final RecyclerView recyclerView;
    
    /**
     * Looked up as textInputEditMessage, while the edit text below uses textInputEditmessage; the
     * two IDs differ only in case and are separate resources.
     */
    public final TextInputLayout textInputLayout;
    
    public final TextInputEditText textInputEditText;
    
    /**
     * firstText to sixthText map in order to textViewName, textViewReason, textViewRecipient,
     * textViewRequestedDate, textViewSendername and textViewWalletAmount.
     */
    public final TextView firstText;
    
    public final TextView secondText;
    
    public final TextView thirdText;
    
    public final TextView fourthText;
    
    public final TextView fifthText;
    
    public final TextView sixthText;
    
    /**
     * Only bind calls this, after every view has been found, so no argument is null.
     */
    private FormLayoutBinding3(LinearLayout linearLayout, LinearLayout linearLayout2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, CircleImageView circleImageView, LinearLayout linearLayout3, RecyclerView recyclerView, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.formLayout = linearLayout2;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.profileImage = circleImageView;
        this.contentLayout = linearLayout3;
        this.recyclerView = recyclerView;
        this.textInputLayout = textInputLayout;
        this.textInputEditText = textInputEditText;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
    }
    
    public static FormLayoutBinding3 bind(View rootView) {
        int id;
        // The root is cast without a lookup; bind assumes the layout's top view is itself a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout)rootView;
        MaterialButton materialButton4 = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.buttonApprove);
        // Each lookup is nested inside the previous success, so the order here sets which missing
        // view is reported when several are absent.
        if (materialButton4 != null) {
            // Each ID is stored in id before its lookup, so a null result leaves id naming that
            // view.
            id = R.id.buttonCancel;
            MaterialButton materialButton5 = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
            if (materialButton5 != null) {
                id = R.id.buttonReject;
                MaterialButton materialButton6 = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.buttonReject);
                if (materialButton6 != null) {
                    id = R.id.buttonRevoke;
                    MaterialButton materialButton7 = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.buttonRevoke);
                    if (materialButton7 != null) {
                        id = R.id.imageViewProfileImage;
                        CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.imageViewProfileImage);
                        if (circleImageView != null) {
                            id = R.id.linearLayoutData;
                            LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayoutData);
                            if (linearLayout1 != null) {
                                id = R.id.recyclerViewApproverWorkflow;
                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerViewApproverWorkflow);
                                if (recyclerView != null) {
                                    id = R.id.textInputEditMessage;
                                    TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, R.id.textInputEditMessage);
                                    if (textInputLayout != null) {
                                        id = R.id.textInputEditmessage;
                                        TextInputEditText textInputEditText = (TextInputEditText)ViewBindings.findChildViewById(rootView, R.id.textInputEditmessage);
                                        if (textInputEditText != null) {
                                            id = R.id.textViewName;
                                            TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewName);
                                            if (textView1 != null) {
                                                id = R.id.textViewReason;
                                                TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewReason);
                                                if (textView2 != null) {
                                                    id = R.id.textViewRecipient;
                                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewRecipient);
                                                    if (textView3 != null) {
                                                        id = R.id.textViewRequestedDate;
                                                        TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewRequestedDate);
                                                        if (textView4 != null) {
                                                            id = R.id.textViewSendername;
                                                            TextView textView5 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewSendername);
                                                            if (textView5 != null) {
                                                                id = R.id.textViewWalletAmount;
                                                                TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, R.id.textViewWalletAmount);
                                                                // Only this line returns; any null above drops out
                                                                // of the nesting to the throw below.
                                                                if (textView6 != null)
                                                                    return new FormLayoutBinding3(linearLayout, linearLayout, materialButton4, materialButton5, materialButton6, materialButton7, circleImageView, linearLayout1, recyclerView, textInputLayout, textInputEditText, textView1, textView2, textView3, textView4, textView5, textView6); 
                                                            } 
                                                        } 
                                                    } 
                                                } 
                                            } 
                                        } 
                                    } 
                                } 
                            } 
                        } 
                    } 
                } 
            } 
        } else {
            // The first lookup runs before id is assigned, so its ID is recorded only on this
            // failure path.
            id = R.id.buttonApprove;
        } 
        // getResourceName gives the full name, so a missing cancel button yields a message ending
        // in id/buttonCancel after the package prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static FormLayoutBinding3 inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }
    
    public static FormLayoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind sees the new root itself; passing
        // the parent still lets it supply layout params.
        View view = inflater.inflate(R.layout.activity_expense_advance_request, parent, false);
        // Attaching needs a non-null parent, or addView fails.
        if (attachToParent)
            parent.addView(view); 
        return bind(view);
    }
    
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
