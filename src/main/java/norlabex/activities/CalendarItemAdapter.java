/*
 * Hands the context to CalendarAdapter and keeps a reference to the Calendar this adapter belongs
 * to.
 */
package norlabex.activities;

import android.content.Context;

import norlabex.adapter.CalendarAdapter;

final class CalendarItemAdapter extends CalendarAdapter
{
	final Calendar cal;
	
	CalendarItemAdapter(Calendar calendar, Context context)
    {
        super(context, (byte) 0);
        cal = calendar;
    }
}
