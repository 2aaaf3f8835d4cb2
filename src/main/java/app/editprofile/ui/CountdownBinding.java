/*
 * Defines the typed view holder for the countdown screen: the constructor receives the
 * already-found day, hour, minute and second value views, their unit labels, a guideline, a logo
 * and a title, and keeps them as final fields. Callers get an instance through inflate, which
 * inflates R.layout.countdown through the data binding runtime and casts the result to this type.
 * A concrete subclass supplies setModel to attach a HomeViewModel.
 */
package app.editprofile.ui;


import app.styles.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.countdown.HomeViewModel;

/**
 * Holds the countdown labels and values; the binding made for R.layout.countdown is cast to this
 * type.
 */
public abstract class CountdownBinding extends ViewDataBinding {

    public final TextView daysText;
    public final TextView daysUnitText;
    public final Guideline guideline;
    public final TextView hoursText;
    public final TextView hoursUnitText;
    public final ImageView logo;
    public final TextView minutesText;
    public final TextView minutesUnitText;
    public final TextView secondsText;
    public final TextView secondsUnitText;
    public final TextView title;
    /**
     * Not final, unlike the view fields, so it can be replaced after construction; the constructor
     * leaves it null.
     */
    public HomeViewModel model;

    public CountdownBinding(Object bindingComponent, View root, int localFieldCount, TextView daysText, TextView daysUnitText, Guideline guideline, TextView hoursText, TextView hoursUnitText, ImageView logo, TextView minutesText, TextView minutesUnitText, TextView secondsText, TextView secondsUnitText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.daysText = daysText;
        this.daysUnitText = daysUnitText;
        this.guideline = guideline;
        this.hoursText = hoursText;
        this.hoursUnitText = hoursUnitText;
        this.logo = logo;
        this.minutesText = minutesText;
        this.minutesUnitText = minutesUnitText;
        this.secondsText = secondsText;
        this.secondsUnitText = secondsUnitText;
        this.title = title;
    }

    public abstract void setModel(HomeViewModel model);

    /**
     * Passes the default binding component from DataBindingUtil, so callers without a custom
     * component can use the three-argument form.
     */
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when the binding registered for R.layout.countdown is a subclass of
        // this type; otherwise a ClassCastException is thrown here.
        return (CountdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.countdown, root, attachToRoot, bindingComponent);
    }
}
