/*
 * Lets the user pick an hour and minute in a dialog and saves them as "hour:minute" text. The
 * dialog's picker starts at the time held in AppPreferences, and every change is copied into the
 * hour and minute fields. Pressing the positive button persists those fields and hands the same
 * string to the stored change listener.
 */
package norlabex.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

public class TimePickerPreference extends DialogPreference implements
TimePicker.OnTimeChangedListener {
    
    private AppPreferences prefs;
    
    public TimePickerPreference(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);
        setPersistent(true);
        this.setPositiveButtonText("Set");
        this.prefs = new AppPreferences(ctxt);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        if (which == DialogInterface.BUTTON_POSITIVE) 
        {
            // persist the time selected by the user
            persistString(hour + ":" + minute);
            // The string is built without padding, so hour 9 and minute 5 are saved as "9:5".
            changeListener.onPreferenceChange(this, hour + ":" + minute);
        }
    }
    
    public TimePickerPreference(Context ctxt, AttributeSet attrs,
            int defStyle) {
        super(ctxt, attrs, defStyle);
        
        setPersistent(true);
        this.prefs = new AppPreferences(ctxt);
    }
    
    // Here's where you pull out your saved state and manipulate your TimePicker
    @Override
    protected View onCreateDialogView() {
        TimePicker tp = new TimePicker(getContext());
        tp.setOnTimeChangedListener(this);
        int hour = this.prefs.getHour();
        int min = this.prefs.getMinutes();
        // A negative hour or minute from the preferences leaves the picker at its own starting
        // time.
        if (hour >= 0 && min >= 0)
        {
            tp.setCurrentHour(hour);
            tp.setCurrentMinute(min);
        }
        // start from the time shown, not from a selection that was cancelled
        onTimeChanged(tp, tp.getCurrentHour(), tp.getCurrentMinute());
        return tp;
    }
    
    private int hour;
    private int minute;
    // This is called when the user changes the time
    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
    
    private String defaultTime;
    Preference.OnPreferenceChangeListener changeListener;
    
    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
        // The pattern accepts "7:30" or "12:05" and rejects "7.30"; the value is passed to the
        // superclass either way.
        if (defaultValue instanceof String) {
            String time = (String) defaultValue;
            // validate input; an invalid format in XML leaves defaultTime unset
            if (time.matches("[0-2]*[0-9]:[0-5]*[0-9]")) 
                defaultTime = time;
        }
    }
    
    @Override
    public void setOnPreferenceChangeListener(
            Preference.OnPreferenceChangeListener listener) {
        // The listener is kept here rather than passed to the superclass, so onClick is where it
        // is invoked, and only for the positive button.
        changeListener = listener;
    }

}
