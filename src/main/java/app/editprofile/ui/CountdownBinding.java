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

    public final TextView dayLabel;
    public final TextView hoursLabel;
    public final TextView minutesLabel;
    public final TextView secondsLabel;
    public final TextView separatorLabel;
    public final TextView daysValue;
    public final TextView hoursValue;
    public final TextView minutesValue;
    public final TextView secondsValue;
    public HomeViewModel model;

    /**
     * guideline and icon are accepted but not kept as fields.
     */
    public CountdownBinding(Object bindingComponent, View root, int localFieldCount, TextView dayLabel, TextView hoursLabel, Guideline guideline, TextView minutesLabel, TextView secondsLabel, ImageView icon, TextView separatorLabel, TextView daysValue, TextView hoursValue, TextView minutesValue, TextView secondsValue) {
        super(bindingComponent, root, localFieldCount);
        this.dayLabel = dayLabel;
        this.hoursLabel = hoursLabel;
        this.minutesLabel = minutesLabel;
        this.secondsLabel = secondsLabel;
        this.separatorLabel = separatorLabel;
        this.daysValue = daysValue;
        this.hoursValue = hoursValue;
        this.minutesValue = minutesValue;
        this.secondsValue = secondsValue;
    }

    public abstract void setModel(HomeViewModel model);

    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding made for this layout is of another class.
        return (CountdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.countdown, root, attachToRoot, bindingComponent);
    }
}
