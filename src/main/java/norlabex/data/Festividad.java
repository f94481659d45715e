/*
 * Holds one dated event with a name and a type, built either by fromJson from a JSON object whose
 * date is a yyyy-MM-dd string or by the setters. It turns that date into display text and a signed
 * count of days from today. setTime fills year, month and day from epoch milliseconds, so it must
 * run before computeDaysUntil, getFormattedDate or getMonth give meaningful values; setYear may
 * then replace just the year. computeDaysUntil also stores the localized weekday name, so
 * getWeekdayName returns null until the count has been computed.
 */
package norlabex.data;

import android.content.Context;
import android.util.Log;

import norlabex.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Festividad implements Serializable {
	private static final String TAG = Festividad.class.getSimpleName();
	
	private String id = null;
	private String idFb = null;
	private String name = null;
	private String type = null;
    private String weekdayName = null;
    private int day;
    /**
     * Zero-based month as Calendar returns it, so January is 0; getMonth adds one for callers.
     */
    private int month;
    private int year;
    /**
     * Signed: negative for dates already past and 0 for today; only computeDaysUntil sets it.
     */
    private long daysUntil;
    /**
     * Epoch milliseconds, or -1 until setTime is called.
     */
    private long time;
    private int repeat = 0;
    private Context context;

    public Festividad(Context context) {
    	this.context = context;
        this.time = -1;
        this.repeat = 0;
        this.idFb = null;
    }

	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getIdFb() {
		return this.idFb;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final void setName(String name) {
		this.name = name;
	}

    public final String getName() {
		return this.name;
	}
    
    public final void setType(String type) {
		this.type = type;
	}

    public final String getType() {
		return this.type;
	}

    public final int getDay() {
		return this.day;
	}

    public final int getMonth() {
		return this.month + 1;
	}

    public final int getYear() {
		return this.year;
	}

    public final void setYear(int year) {
		this.year = year;
	}

    public final long getDaysUntil() {
    	return this.daysUntil;
	}
    
    public final void setRepeat(int repeat) {
		this.repeat = repeat;
	}

    public final int getRepeat() {
		return this.repeat;
	}
    
    public final void computeDaysUntil() {
    	Calendar today = Calendar.getInstance();
    	Calendar festividadDate = Calendar.getInstance();
    	// The Calendar keeps the current time of day; only its date fields are read below.
    	festividadDate.set(this.year, this.month, this.day);
    	switch(festividadDate.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY: 
				weekdayName = context.getString(R.string.sunday); break;
			case Calendar.MONDAY: weekdayName = context.getString(R.string.monday); break;
			case Calendar.TUESDAY: weekdayName = context.getString(R.string.tuesday); break;
			case Calendar.WEDNESDAY: weekdayName = context.getString(R.string.wednesday); break;
			case Calendar.THURSDAY: weekdayName = context.getString(R.string.thursday); break;
			case Calendar.FRIDAY: weekdayName = context.getString(R.string.friday); break;
			case Calendar.SATURDAY: weekdayName = context.getString(R.string.saturday); break;
			case (Calendar.SUNDAY + Calendar.DAY_OF_WEEK): weekdayName = context.getString(R.string.sunday); break;
		}
    	// The difference of day-of-year numbers is exact within one year, and the loops below add
    	// or subtract the full length of each year in between. For example, today 30 Dec 2023 (day
    	// 364) and an event on 2 Jan 2024 (day 2) give 2 - 364 = -362, plus 365 for 2023, which is
    	// 3.
    	daysUntil = festividadDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
    	if(this.year > today.get(Calendar.YEAR)) {
    		GregorianCalendar gcF = new GregorianCalendar();
    		for(int y = today.get(Calendar.YEAR); y < this.year; y++) {
    			// Each whole year from today's year up to the year before the event counts 366
    			// days if it is a leap year, otherwise 365.
    			boolean isLeapForFestividad = gcF.isLeapYear(y);
    			if(isLeapForFestividad){
    				daysUntil += 366;
    			} else {
    				daysUntil += 365;
    			}
    		}
    	} else if (this.year < today.get(Calendar.YEAR)) {
    		GregorianCalendar gcF = new GregorianCalendar();
    		for(int y = this.year; y < today.get(Calendar.YEAR); y++) {
    			boolean isLeapForFestividad = gcF.isLeapYear(y);
    			if(isLeapForFestividad){
    				daysUntil -= 366;
    			} else {
    				daysUntil -= 365;
    			}
    		}
    	}
    }
    
    public final String getFormattedDate() {
    	Calendar festividadDate = Calendar.getInstance();
    	festividadDate.set(this.year, this.month, this.day);
    	// Month name only, in the device's default locale.
    	SimpleDateFormat monthDate = new SimpleDateFormat("MMMMMMMMM");
    	String month_name = monthDate.format(festividadDate.getTime());
    	return (String.valueOf(this.day) + " " + month_name);
    }
    
    public final String getWeekdayName() {
    	return this.weekdayName;
    }
    
    public final void setTime(long time) {
		this.time = time;
		// The split uses the default time zone, so the same millisecond value can fall on a
		// different calendar day under another zone setting.
		Calendar c = new GregorianCalendar(TimeZone.getDefault());
        c.setTimeInMillis(time);
        this.year = c.get(Calendar.YEAR);
    	this.month = c.get(Calendar.MONTH);
    	this.day = c.get(Calendar.DAY_OF_MONTH);
	}

    public final long getTime() {
		return this.time;
	}
    
    public final String getTimeText() {
    	// 12-hour clock with an AM/PM marker, with the locale fixed to US so the marker text does
    	// not vary.
    	SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
    	Calendar c = new GregorianCalendar(TimeZone.getDefault());
        c.setTimeInMillis(this.time);
        return sdf.format(c.getTime());
    }
    
    public static Festividad fromJson(JSONObject jsonObjectFestividad, Context context) {
		Festividad festividad = new Festividad(context);
    	try {
			festividad.name = jsonObjectFestividad.getString("name");
			festividad.type = jsonObjectFestividad.getString("type");
			String date = jsonObjectFestividad.getString("date");
			// No time zone is set, so the parsed instant is midnight in the default zone, and
			// setTime then reads back the same calendar date.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			try {
				festividad.setTime(formatter.parse(date).getTime());
			} catch (ParseException e) {
				Log.e(TAG, "Error parsing date: " + e.getLocalizedMessage());
				// A missing key or an unparseable date returns null rather than a partly filled
				// object, so callers must check for null.
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return festividad;
	}
}
