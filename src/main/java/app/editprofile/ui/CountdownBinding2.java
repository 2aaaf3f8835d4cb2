/*
 * Shows a countdown as four number-and-unit text pairs plus a title whose visibility follows a
 * Boolean. setModel(), invalidateAll() and five LiveData observers only OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings() takes and clears the bits, fetches
 * the screen state from the model, re-registers each dirty LiveData at its fixed index and writes
 * only the view pairs whose inputs changed. Each unit label is a plural resource string chosen by
 * parsing the count text, or by quantity 0 when the count is null.
 */
package app.editprofile.ui;


import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.styles.BR;
import app.styles.StringResources;
import app.di2.ViewIds;
import app.common.state.NullableLiveData;
import app.swipe.view.ViewVisibility;
import app.countdown.HomeScreenViewModel;
import app.countdown.HomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Binds five LiveData values from HomeViewModel.getState() to number and unit text views. Dirty
 * bits are 1 hours, 2 days, 4 seconds, 8 auto-refresh, 16 minutes, 32 model and 64 full refresh.
 * Bits from 0x80 up are set only inside executeBindings() and never stored.
 */
public class CountdownBinding2 extends CountdownBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the guideline in slot 10 and the logo in slot 11 of the twelve-slot array from
        // mapBindings; the constructor casts those slots to Guideline and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 10);
        sViewsWithIds.put(ViewIds.logo, 11);
    }

    /**
     * Slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;

    /**
     * This starts at -1 so every bit reads dirty. invalidateAll() at the end of the constructor replaces it
     * with 0x40.
     */
    public long mDirtyFlags = -1L;

    public CountdownBinding2(DataBindingComponent bindingComponent, View[] root) {
        // The root is an array; its first view is what the base class receives as the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    public CountdownBinding2(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 5 must match the observed field indices 0 to 4 used in onFieldChange() and in the updateLiveDataRegistration() calls in
        // executeBindings().
        super(bindingComponent, root[0], 5,
                (TextView) bindings[2], (TextView) bindings[3], (Guideline) bindings[10], (TextView) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[11], (TextView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        mDirtyFlags = -1L;
        daysText.setTag(null);
        daysUnitText.setTag(null);
        hoursText.setTag(null);
        hoursUnitText.setTag(null);
        title.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        minutesText.setTag(null);
        minutesUnitText.setTag(null);
        secondsText.setTag(null);
        secondsUnitText.setTag(null);
        // Links the root views to this binding, then invalidateAll() schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The index order matches executeBindings(): 0 hours, 1 days, 2 seconds, 3 auto-refresh, 4 minutes. Any
     * other index returns false.
     */
    @Override
    protected boolean onFieldChange(int index, Object o, int fieldId) {
        switch (index) {
            case 0:
                return onChangeHours((LiveData) o, fieldId);
            case 1:
                return onChangeDays((LiveData) o, fieldId);
            case 2:
                return onChangeSeconds((LiveData) o, fieldId);
            case 3:
                return onChangeVisible((LiveData) o, fieldId);
            case 4:
                return onChangeMinutes((LiveData) o, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false, and a value that is not a
        // HomeViewModel throws ClassCastException.
        if (BR.model == variableId) {
            setModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 32 is in every per-field mask (0x61 to 0x70), so the next executeBindings() re-reads all five LiveData
     * from the new model.
     */
    @Override
    public void setModel(HomeViewModel Variable) {
        // notifyPropertyChanged reports BR.model to observers of this binding before requestRebind
        // schedules executeBindings().
        model = Variable;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Each onChange method ORs its own bit under the lock and returns true only for BR._all, the
     * id a LiveData change arrives with; true makes the caller request a rebind, any other id
     * changes nothing.
     */
    public final boolean onChangeDays(LiveData<String> Days, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 lies only in mask 0x68, so a change here rewrites the title visibility and no count
     * text.
     */
    public final boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHours(LiveData<String> Hours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMinutes(LiveData<String> Minutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeconds(LiveData<String> Seconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean description1 = false;
        LiveData<String> Minutes = null;
        LiveData<String> Days = null;
        String hours = null;
        boolean autoRefreshValue = false;
        String Seconds = null;
        String days = null;
        String minutes = null;
        boolean hoursDefined = false;
        boolean minutesDefined = false;
        boolean secondsDefined = false;
        // Taking and clearing the flags in one locked step lets changes arriving during this pass
        // set bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeViewModel myModel = model;

        // 0x7f covers every stored bit, so this block runs on any change; the bits it adds from
        // 0x80 up belong to this pass only.
        if ((dirtyFlags & 0x7fL) != 0L) {
            HomeScreenViewModel model = null;

            // With no model every LiveData below is null, so count texts become null, units fall
            // back to quantity 0 and the title flag becomes false.
            if (myModel != null) {
                model = myModel.getState();
            }

            // 0x61 is hours, model and full refresh; each block below follows the same pattern
            // with its own field bit.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<String> Hours = model != null ? model.getHoursCount() : null;
                // Index 0 matches onFieldChange(), so later hours changes reach onChangeHours().
                updateLiveDataRegistration(0, Hours);

                if (Hours != null) {
                    hours = Hours.getValue();
                }
                hoursDefined = hours != null;

                // Remembers whether a value is present, so the unit text can fall back to its zero form.
                if ((dirtyFlags) != 0L) {
                    if (hoursDefined) {
                        // 0x1000 marks that the hours text exists, so its quantity string is
                        // computed from it below.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }

            // description1 is the days-present flag, used for the fallback label below.
            if ((dirtyFlags & 0x62L) != 0L) {
                Days = model != null ? model.getDaysCount() : null;
                updateLiveDataRegistration(1, Days);

                if (Days != null) {
                    days = Days.getValue();
                }
                description1 = days != null;

                if ((dirtyFlags) != 0L) {
                    if (description1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> Seconds1 = model != null ? model.getSecondsCount() : null;
                updateLiveDataRegistration(2, Seconds1);

                if (Seconds1 != null) {
                    Seconds = Seconds1.getValue();
                }
                secondsDefined = Seconds != null;

                if ((dirtyFlags) != 0L) {
                    if (secondsDefined) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> AutoRefresh = model != null ? model.getCountdownVisible() : null;
                updateLiveDataRegistration(3, AutoRefresh);
                // safeUnbox maps a null LiveData or a null value to false.
                autoRefreshValue = ViewDataBinding.safeUnbox(AutoRefresh != null ? AutoRefresh.getValue() : null);
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                // Minutes sits at index 4 though its dirty bit is 16; the masks, not the indices,
                // pick the bits.
                Minutes = model != null ? model.getMinutesCount() : null;
                updateLiveDataRegistration(4, Minutes);

                if (Minutes != null) {
                    minutes = Minutes.getValue();
                }
                minutesDefined = minutes != null;

                if ((dirtyFlags) != 0L) {
                    if (minutesDefined) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Unit strings are computed only for counts flagged present above, so a null count is
        // never parsed.
        String daysUnit = null;
        if ((dirtyFlags & 0x400L) != 0L) {
            // The count text must be a decimal integer; anything else makes parseInt throw
            // NumberFormatException out of this pass. Example: days "3" picks the hsc_days form
            // for quantity 3.
            int daysValues = Integer.parseInt(days);
            daysUnit = daysUnitText.getResources().getQuantityString(StringResources.hsc_days, daysValues);
        }
        String minutesUnit = null;
        if ((dirtyFlags & 0x4000L) != 0L) {
            int minutesValues = Integer.parseInt(minutes);
            minutesUnit = minutesUnitText.getResources().getQuantityString(StringResources.hsc_minutes, minutesValues);
        }
        String hoursUnit = null;
        if ((dirtyFlags & 0x1000L) != 0L) {
            int VALUE = Integer.parseInt(hours);
            hoursUnit = hoursUnitText.getResources().getQuantityString(StringResources.hsc_hours, VALUE);
        }
        String secondsUnit = null;
        if ((dirtyFlags & 0x100L) != 0L) {
            int Seconds2 = Integer.parseInt(Seconds);
            secondsUnit = secondsUnitText.getResources().getQuantityString(StringResources.hsc_seconds, Seconds2);
        }
        String secondsLabel = null;
        if ((dirtyFlags & 0x64L) != 0L) {
            // A null count still gets a unit, the form for quantity 0, rather than null; a present
            // count uses the form computed above.
            secondsUnit = secondsDefined ? secondsUnit : secondsUnitText.getResources().getQuantityString(StringResources.hsc_seconds, 0);
            secondsLabel = secondsUnit;
        }
        String daysLabel = null;
        if ((dirtyFlags & 0x62L) != 0L) {
            daysUnit = description1 ? daysUnit : daysUnitText.getResources().getQuantityString(StringResources.hsc_days, 0);
            daysLabel = daysUnit;
        }
        String hoursLabel = null;
        if ((dirtyFlags & 0x61L) != 0L) {
            hoursUnit = hoursDefined ? hoursUnit : hoursUnitText.getResources().getQuantityString(StringResources.hsc_hours, 0);
            hoursLabel = hoursUnit;
        }
        String minutesLabel = null;
        if ((dirtyFlags & 0x70L) != 0L) {
            minutesUnit = minutesDefined ? minutesUnit : minutesUnitText.getResources().getQuantityString(StringResources.hsc_minutes, 0);
            minutesLabel = minutesUnit;
        }
        // Each pair is written only when its own field, the model or a full refresh is dirty, so a
        // seconds change leaves days, hours and minutes untouched.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(daysText, days);
            TextViewBindingAdapter.setText(daysUnitText, daysLabel);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(hoursText, hours);
            TextViewBindingAdapter.setText(hoursUnitText, hoursLabel);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // Passes the getCountdownVisible() value, false when absent, as the hidden flag for
            // the title.
            ViewVisibility.setViewHidden(title, autoRefreshValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(minutesText, minutes);
            TextViewBindingAdapter.setText(minutesUnitText, minutesLabel);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(secondsText, Seconds);
            TextViewBindingAdapter.setText(secondsUnitText, secondsLabel);
        }
    }


    /**
     * This is false right after executeBindings() until a change or setModel sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * This assigns rather than ORs, so pending bits are dropped. 0x40 is in every mask, so the
     * next executeBindings() refreshes every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
