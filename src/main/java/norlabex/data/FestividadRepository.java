/*
 * Turns rows from the festividades content URI into Festividad objects and writes Festividad
 * objects back through a ContentResolver. getInstance stores a Context in a static field, and
 * loadFestividades hands it to every Festividad it builds. Because computeDaysUntil reads weekday
 * names through that Context, getInstance must be called before loading. A row with repeat 0 gives
 * one entry and a row with repeat 1 gives two, one for this year and one for next. Each entry is
 * placed into the result list according to its day count.
 */
package norlabex.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;

public final class FestividadRepository {
	/**
	 * Eager single instance; every other method is static, so the instance serves only as the way
	 * callers set the shared context.
	 */
	private static FestividadRepository instance = new FestividadRepository();
    private static Context context;
    
    private FestividadRepository() { }
    
    public static FestividadRepository getInstance(Context context) {
        FestividadRepository.context = context;
        return instance;
    }
    
    public static Boolean isEmpty(ContentResolver cr) {
    	Cursor cFestividades = cr.query(FestividadContract.CONTENT_URI, null, null, null, null);
    	if(cFestividades != null) {
    		// moveToFirst is false on an empty cursor, and a null cursor also counts as empty.
    		boolean empty = !cFestividades.moveToFirst();
    		cFestividades.close();
    		return empty;
    	} else {
    		return true;
    	}
    }
    
    /**
     * With order true, entries with a negative day count are left out and the rest are sorted by
     * ascending count. With order false nothing is left out: one-off rows are appended in cursor
     * order, while each yearly entry goes before the first entry with a larger count, or at the
     * end.
     */
    public static ArrayList loadFestividades(ContentResolver cr, Boolean order) {
    	ArrayList festividades = new ArrayList();

    	// QUERY
    	Cursor cFestividades = cr.query(FestividadContract.CONTENT_URI, null, null, null, null);
    	if(cFestividades != null) {
    		if(cFestividades.moveToFirst()) {
    			do {
    				Festividad mFestividad;
    				int repeat = cFestividades.getInt(cFestividades.getColumnIndex("repeat"));
    				// 0: no repeat, 1: yearly
    				if(repeat == 0) {
    					mFestividad = new Festividad(FestividadRepository.context);
    					mFestividad.setId(cFestividades.getString(cFestividades.getColumnIndex("id")));
        				mFestividad.setName(cFestividades.getString(cFestividades.getColumnIndex("name")));
        				mFestividad.setType(cFestividades.getString(cFestividades.getColumnIndex("type")));
        				mFestividad.setTime(cFestividades.getLong(cFestividades.getColumnIndex("time")));
        				mFestividad.setRepeat(repeat);
        				mFestividad.computeDaysUntil();
	    				// With order false, one-off rows stop here. This continue jumps to the
	    				// do-while's moveToNext, so the next cursor row is read.
	    				if(!order || (festividades.size() == 0 && mFestividad.getDaysUntil() >= 0)) {
	    					festividades.add(mFestividad);
	    					continue;
	    				}
	    				// DETERMINING WHERE TO PUT THE NEW FESTIVIDAD-------------------
	    				int i = 0;
	    				// Linear scan for the first entry with a strictly larger day count, so
	    				// entries with equal counts keep arrival order. Example: for counts [3,
	    				// 10] and a new 5, at i=0 the 3 is not larger and 0 is not the last index;
	    				// at i=1 the 10 is larger, so 5 goes in at 1, giving [3, 5, 10].
	    				while(true) {
	    					
	    					// If not ordered
	    					if(!order) {
	    						if(((Festividad)festividades.get(i)).getDaysUntil() > mFestividad.getDaysUntil()) {
	    							festividades.add(i, mFestividad);
	    							break;
	    						}
	    						if(i == festividades.size() - 1) {
	    							festividades.add(i + 1, mFestividad);
	    							break;
	    						}
	    					}
	    					
	    					// If ordered
	    					if(order) {
	    						if(mFestividad.getDaysUntil() >= 0 && ((Festividad)festividades.get(i)).getDaysUntil() > mFestividad.getDaysUntil()) {
	    							festividades.add(i, mFestividad);
	    							break;
	    						}
	    						if(i == festividades.size() - 1 && mFestividad.getDaysUntil() >= 0) {
	    							festividades.add(i + 1, mFestividad);
	    							break;
	    						}
	    					}
	    					
	    					i++;
	    					// This exit is reached only when neither branch added the entry, which
	    					// with order true happens only for a negative count; that entry is
	    					// dropped. The count check comes first in each condition, so get is
	    					// never called on an empty list.
	    					if(i > festividades.size()) {
	    						break;
	    					}
	    				}
	    				// --------------------------------------------------------------
    				} else if(repeat == 1) {
    					// Two occurrences per yearly row: the stored month and day in the current
    					// year and in the next one, so a date already passed this year still has
    					// an upcoming entry.
    					for(int j = 0; j < 2; j++) {
            				int year = Calendar.getInstance().get(Calendar.YEAR);
            				mFestividad = new Festividad(FestividadRepository.context);
            				mFestividad.setId(cFestividades.getString(cFestividades.getColumnIndex("id")));
            				mFestividad.setName(cFestividades.getString(cFestividades.getColumnIndex("name")));
            				mFestividad.setType(cFestividades.getString(cFestividades.getColumnIndex("type")));
            				mFestividad.setTime(cFestividades.getLong(cFestividades.getColumnIndex("time")));
            				// This runs after setTime, so it replaces the stored year but keeps
            				// the month and day that setTime derived.
            				mFestividad.setYear(year + j);
            				mFestividad.setRepeat(repeat);
            				mFestividad.computeDaysUntil();
            				// Unlike the one-off branch, order false still sorts yearly entries,
            				// and only an empty list takes the entry directly. This continue moves
            				// on to the next j, not the next row.
            				if(festividades.size() == 0 && (!order || mFestividad.getDaysUntil() >= 0)) {
            					festividades.add(mFestividad);
            					continue;
            				}
            				// DETERMINING WHERE TO PUT THE NEW FESTIVIDAD-------------------
            				int i = 0;
            				while(true) {
            					
            					// If not ordered
            					if(!order) {
            						if(((Festividad)festividades.get(i)).getDaysUntil() > mFestividad.getDaysUntil()) {
            							festividades.add(i, mFestividad);
            							break;
            						}
            						if(i == festividades.size() - 1) {
            							festividades.add(i + 1, mFestividad);
            							break;
            						}
            					}
            					
            					// If ordered
            					if(order) {
            						if(mFestividad.getDaysUntil() >= 0 && ((Festividad)festividades.get(i)).getDaysUntil() > mFestividad.getDaysUntil()) {
            							festividades.add(i, mFestividad);
            							break;
            						}
            						if(i == festividades.size() - 1 && mFestividad.getDaysUntil() >= 0) {
            							festividades.add(i + 1, mFestividad);
            							break;
            						}
            					}
            					
            					i++;
            					if(i > festividades.size()) {
            						break;
            					}
            				}
            				// --------------------------------------------------------------
            			}
    				}
    			} while(cFestividades.moveToNext());
    		}
    		// The cursor is closed only when it is non-null; a null cursor gives an empty list.
    		cFestividades.close();
    	}
    	return festividades;
    }
    
    public static String insertFestividad(ContentResolver cr, Festividad festividad) {
		// The last segment of the returned URI is the new row's id, as a string.
		return cr.insert(FestividadContract.CONTENT_URI, toValues(festividad)).getLastPathSegment();
    }

    public static int updateFestividad(ContentResolver cr, Festividad festividad) {
		// Targets the single-row URI built from getId, so the Festividad must carry the id of a
		// stored row.
		return cr.update(Uri.withAppendedPath(FestividadContract.CONTENT_URI, festividad.getId()), toValues(festividad), null, null);
    }

    public static int deleteFestividad(ContentResolver cr, Festividad festividad) {
		return cr.delete(Uri.withAppendedPath(FestividadContract.CONTENT_URI, festividad.getId()), null, null);
    }

    private static ContentValues toValues(Festividad festividad) {
    	// Only name, type, time, repeat and ID_FB are written. The row id and derived fields such
    	// as the day count are not written, so updates leave the id unchanged.
    	ContentValues values = new ContentValues();
    	values.put(FestividadContract.Columns.NAME, festividad.getName());
		values.put(FestividadContract.Columns.TYPE, festividad.getType());
		values.put(FestividadContract.Columns.TIME, festividad.getTime());
		values.put(FestividadContract.Columns.REPEAT, festividad.getRepeat());
		values.put(FestividadContract.Columns.ID_FB, festividad.getIdFb());
		return values;
    }	
}
