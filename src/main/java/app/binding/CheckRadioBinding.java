/*
 * Declares the data binding holder for a layout with four check boxes, three radio buttons and
 * their RadioGroup, plus a SolteNexSheet view model slot. A concrete subclass supplies
 * setViewModel and the binding pass; this class only stores the views handed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.attendance4.SolteNexSheet;

public abstract class CheckRadioBinding extends ViewDataBinding {

    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatCheckBox thirdCheckBox;
    public final AppCompatCheckBox fourthCheckBox;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioGroup radioGroup;
    /**
     * Written by the subclass's setViewModel; this class offers no getter for it.
     */
    protected SolteNexSheet mViewModel;

    /**
     * The view arguments come from the subclass after it maps the layout; _localFieldCount is
     * passed straight on to ViewDataBinding.
     */
    protected CheckRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox
        , AppCompatCheckBox thirdCheckBox, AppCompatCheckBox fourthCheckBox
        , RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio
        , RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
    }
    public abstract void setViewModel(SolteNexSheet ViewModel);
}
