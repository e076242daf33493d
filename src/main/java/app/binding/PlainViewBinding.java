/*
 * Declares two variables for a city row with no named views: item carries the
 * CityListAdapter.CityClickListener and model carries the CityModel, so item is the listener and
 * model is the data.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import payroll2.CityModel;
import app.hrms.adapter.CityListAdapter;

public abstract class PlainViewBinding extends ViewDataBinding {
    protected PlainViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CityListAdapter.CityClickListener item);
    @Nullable
    public CityListAdapter.CityClickListener getItem() {
        return mItem;
    }

    public abstract void setModel(@Nullable CityModel model);
    @Nullable
    public CityModel getModel() {
        return mModel;
    }

    protected CityModel mModel;
    protected CityListAdapter.CityClickListener mItem;
}
