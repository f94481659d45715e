/*
 * Base list adapter. It copies and sorts the festividades, stores each item's month index, and
 * shows a month header above the first item of each run of equal months. SectionIndexer sections
 * are indexed by month 0-11. Rows alternate even and odd colors taken from setColors. The
 * one-argument constructor makes the adapter editable, and then rows and headers get click
 * listeners that open the recolor dialogs. setItems must run before the section methods, since
 * itemMonths stays null until then.
 */
package norlabex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import norlabex.R;
import norlabex.data.Festividad;
import norlabex.data.FestividadComparator;
import norlabex.layouts.FestividadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CalendarAdapter extends BaseAdapter implements SectionIndexer
{
	/** Log Tag. */
	private static final String logTag = CalendarAdapter.class.getSimpleName();
	
	/** Fields */
	Context context;
	private boolean editable;
	
	/** Month names, looked up as string resources. */
	private static final String[] monthNames = { "enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto",
		"septiembre", "octubre", "noviembre", "diciembre" };

	// Data
	private ArrayList items;
	private Integer[] itemMonths;
	
	/**
	 * Thirteen slots, but only indexes 0-11 are ever written. They are not cleared between
	 * setItems calls, so a month that had items earlier keeps its entry.
	 */
	private Integer[] sectionMonths = new Integer[13];
	private String[] sectionNames = new String[13];
	
	// Colors
	int headerBackgroundColor;
	int headerTextColor;
	int evenBackgroundColor;
	int evenTextColor;
	int oddBackgroundColor;
	int oddTextColor;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

    /**
     * Creates a read-only adapter.
     */
    public CalendarAdapter(Context context, byte nonEditable)
    {
    	// The byte argument only selects this overload; its value is ignored.
    	this.editable = false;
        this.context = context;
    }
    
    /**
     * Creates an adapter whose rows and month headers can be recolored.
     */
    public CalendarAdapter(Context context)
    {
    	// Chains to the read-only constructor, then switches editing on.
    	this(context, (byte) 0);
    	this.editable = true;
    }	
	
    public final void setColors(int headerBackcolor, int headerTextColor, int evenBgColor, int evenTextColor, int oddBgColor, int oddTextColor)
    {
    	this.headerBackgroundColor = headerBackcolor;
		this.headerTextColor = headerTextColor;
    	this.evenBackgroundColor = evenBgColor;
    	this.evenTextColor = evenTextColor;
    	this.oddBackgroundColor = oddBgColor;
    	this.oddTextColor = oddTextColor;    	
    }
    
    public final void setItems(List l)
	{
    	// Create the list.
		items = new ArrayList();
		// Copies into a new list, so sorting never reorders the caller's list.
		for(int i = 0; i < l.size(); i++)
		{
			items.add(l.get(i));
		}

		// Sort the festividades.
		Collections.sort(items, new FestividadComparator());

		// Month index (0-11) of each item.
		itemMonths = new Integer[items.size()];

		for(int i = items.size() - 1; i >= 0; i--)
        {
			Festividad e = (Festividad)items.get(i);
			// For example, month 1 becomes index 0, which also serves as the section index.
			itemMonths[i] = e.getMonth() - 1;
			sectionMonths[itemMonths[i]] = itemMonths[i];
			sectionNames[itemMonths[i]] = context.getString(context.getResources().getIdentifier(monthNames[itemMonths[i]], "string", context.getPackageName()));
        }
	}
    
    @Override
	public int getCount()
	{
		// Returns 0 before setItems has run.
		return (items == null ? 0 : items.size());
	}
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View newView = null;
        
        Festividad e = (Festividad)items.get(position);
        
        if (e != null) 
        {
        	if(convertView == null)
        	{
        		newView = View.inflate(context, R.layout.festividadItem, null);
        	}
        	else 
        	{
        		newView = convertView;
        	}
 
        	if(editable)
        	{
        		// Row colors are captured when the view is bound; for example, position 4 passes
        		// the even colors to its listener.
        		int backgroundColor = (position % 2 == 0 ? evenBackgroundColor : oddBackgroundColor);
        		int textColor = (position % 2 == 0 ? evenTextColor : oddTextColor);
        		newView.setOnClickListener(new ColorOptionsClickListener(this, backgroundColor, position, textColor));
        	}
        	
        	// Apply background color and text color
        	if(position % 2 == 0)
        	{
        		newView.setBackgroundColor(evenBackgroundColor);
        		((FestividadItem)newView).setTextColor(evenTextColor);
        	}
        	else
        	{
        		newView.setBackgroundColor(oddBackgroundColor);
        		((FestividadItem)newView).setTextColor(oddTextColor);	
        	}
            
        	// Load icon
        	((FestividadItem)newView).setIconResource(context.getResources().getIdentifier(e.getType(), "drawable", context.getPackageName()));
            
        	// Load festividad
        	((FestividadItem)newView).setFestividad(e);

        	// Show or hide month
        	boolean show = false;
        	if(position == 0) // Always show for the first item
        	{
        		show = true;
        	}
        	else
        	{
        		// Compares Integer references. This works because values 0-11 are autoboxed
        		// through Integer.valueOf, which caches -128..127.
        		if(itemMonths[position] != itemMonths[position - 1]) // Month changed
        		{
        			show = true;
        		}
        		else
        		{
        			show = false;
        		}
        	}
        	if(show)
        	{
        		Log.i(logTag, "Position: " + position + ". Month: " + e.getMonth() + ". " + e.getName());
        		TextView month = (TextView)newView.findViewById(R.id.monthHeader);
        		int monthId = context.getResources().getIdentifier(monthNames[e.getMonth() - 1], "string", context.getPackageName());
        		// The header shows the month name followed by the year of the first item in that
        		// month's run.
        		month.setText(context.getResources().getString(monthId) + " " + e.getYear());
        		month.setVisibility(View.VISIBLE);
				month.setBackgroundColor(this.headerBackgroundColor);
				month.setTextColor(this.headerTextColor);
				
				if(editable)
				{
					month.setOnClickListener(new HeaderClickListener(this));
				}
        	}
        	else
        	{
        		// Hide month
        		TextView month = (TextView)newView.findViewById(R.id.monthHeader);
        		// Recycled views may still show an old header, so it must be hidden explicitly.
        		month.setVisibility(View.GONE);
        	}
        }
        else
        {
        	newView = null;
        }
        
        return newView;
    }
    
    /**
     * @see android.widget.SectionIndexer#getPositionForSection(int)
     */
	@Override
	public int getPositionForSection(int section)
	{
		// Returns the first position whose month equals the section, or 0 when that month has no
		// items. A section outside 0-12 throws.
		int returnPosition = 0;
		if (sectionMonths[section] != null)
		{
			for (int i = 0; i <= items.size() -1; i++)
			{
				if (itemMonths[i] == sectionMonths[section])
				{
					returnPosition = i;
					break;
				}	
			}
		}
		return returnPosition;
	}

	/**
	 * @see android.widget.SectionIndexer#getSectionForPosition(int)
	 */
	@Override
	public int getSectionForPosition(int position)
	{
		// Sections are indexed by month, so the item's month index is also its section.
		return(itemMonths[position]);
	}
	
	/**
	 * @see android.widget.SectionIndexer#getSections()
	 */
	@Override
	public Object[] getSections()
	{
		// Returns the 13-slot array as it stands, with null for months that have no items.
		return(sectionNames);
	}
}
