/*
 * Serves the festividades SQLite table through Android's ContentProvider interface, using two URI
 * forms: the whole table (festividades) and one row by numeric id (festividades/#). onCreate reads
 * the authority and database version from resources into ProviderConfig, creates the helper and
 * registers both patterns, so no URI matches before onCreate has run. Each operation matches the
 * URI first and throws IllegalArgumentException for a form it does not handle; insert accepts only
 * the table form. For a row URI, its id becomes an extra _ID condition, ANDed with any selection
 * the caller passes.
 */
package norlabex.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import norlabex.R;

import java.util.HashMap;

public class FestividadProvider extends ContentProvider {
	private FestividadDbHelper dbHelper;
	/**
	 * Identity map of the six table columns. The SQLiteQueryBuilder in query translates requested
	 * column names through it, and a null projection selects all of them.
	 */
	private static HashMap projectionMap;
	private static final UriMatcher uriMatcher;
    private static final int FESTIVIDADES = 1;
    private static final int FESTIVIDAD = 2;

    static {
        projectionMap = new HashMap();
        projectionMap.put(FestividadContract.Columns._ID, FestividadContract.Columns._ID);
        projectionMap.put(FestividadContract.Columns.NAME, FestividadContract.Columns.NAME);
        projectionMap.put(FestividadContract.Columns.TYPE, FestividadContract.Columns.TYPE);
        projectionMap.put(FestividadContract.Columns.TIME, FestividadContract.Columns.TIME);
        projectionMap.put(FestividadContract.Columns.REPEAT, FestividadContract.Columns.REPEAT);
        projectionMap.put(FestividadContract.Columns.ID_FB, FestividadContract.Columns.ID_FB);

        // Patterns are added in onCreate because the authority comes from a string resource, which
        // needs the provider's Context.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }
	
	@Override
	public boolean onCreate() {
		Context context = getContext();
		ProviderConfig.authority = context.getString(R.string.authority);
		ProviderConfig.databaseVersion = context.getResources().getInteger(R.integer.databaseVersion);

		dbHelper = new FestividadDbHelper(context);
		
		// The # wildcard matches only a numeric segment, so the id later taken from path segment 1
		// is always digits.
		uriMatcher.addURI(ProviderConfig.authority, "festividades", FESTIVIDADES);
	    uriMatcher.addURI(ProviderConfig.authority, "festividades/#", FESTIVIDAD);
	    
		return false;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count;
		String id;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
	        case FESTIVIDADES:
	        	// The caller's selection and arguments pass straight through; a null selection
	        	// deletes every row.
	        	count = db.delete("festividades", selection, selectionArgs);
	        	break;
	        case FESTIVIDAD:
	        	id = uri.getPathSegments().get(1);
	        	// For example, festividades/7 with selection type=? becomes the _ID column equal
	        	// to 7 AND (type=?), and selectionArgs still bind to the caller's placeholders.
	        	count = db.delete("festividades", FestividadContract.Columns._ID +
		    			 "=" + id +
		    			 (!TextUtils.isEmpty(selection) ? " AND (" +
		    					 selection + ')' : ""), 
		    					 selectionArgs);
	            break;
	        default:
	            throw new IllegalArgumentException("Unknown Uri " + uri);
		}

		// The URI that was passed in is notified even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
	    return count;
	}

	@Override
	public String getType(Uri uri) {
		String type;
		switch (uriMatcher.match(uri)) {
	        case FESTIVIDADES:
	        	// Directory MIME type for the table URI; the item type below is for a single row.
	        	type = "vnd.android.cursor.dir/vnd.androidfestividad.festividad";
	        	break;
	        case FESTIVIDAD:  
	        	type = "vnd.android.cursor.item/vnd.androidfestividad.festividad";
	        	break;
	        default:
	            throw new IllegalArgumentException("Unknown Uri " + uri);
		}
		return type;
	}

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Validate the requested uri
        if (uriMatcher.match(uri) != FESTIVIDADES) {
            throw new IllegalArgumentException("Unknown Uri " + uri);
        }

        // This check runs before the database is opened, and a missing name raises SQLiteException
        // rather than IllegalArgumentException.
        if (!values.containsKey(FestividadContract.Columns.NAME)) {
            throw new SQLiteException(
                    "Failed to insert row because Festividad Name is needed " + uri);
        }
        
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // db.insert returns -1 on failure and otherwise the new row id.
        long rowId = db.insert("festividades", FestividadContract.Columns.NAME, values);
        if (rowId > 0) {
            // Observers are notified on the new row's URI, built from CONTENT_URI, not on the URI
            // passed in.
            Uri festividadUri = ContentUris.withAppendedId(FestividadContract.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(festividadUri, null);
            return festividadUri;
        }
        throw new SQLiteException("Failed to insert row into " + uri);
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String id;
        switch (uriMatcher.match(uri)) {
        case FESTIVIDADES:
            qb.setTables("festividades");
            qb.setProjectionMap(projectionMap);
            break;
        case FESTIVIDAD:
        	qb.setTables("festividades");
            qb.setProjectionMap(projectionMap);
            id = uri.getPathSegments().get(1);
            // This restricts the query to one row; the builder ANDs any caller selection onto this
            // condition.
            qb.appendWhere(FestividadContract.Columns._ID + "=" + id);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        if (TextUtils.isEmpty(sortOrder)) {
            // By default, rows are sorted ascending by the TIME column.
            sortOrder = FestividadContract.Columns.TIME;
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // The cursor is registered for changes on the query URI, so the notifyChange calls from
        // the write methods can tell its observers to reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count;
		String id;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
	        case FESTIVIDADES:
	        	count = db.update("festividades", values, selection, selectionArgs);
	            break;
	        case FESTIVIDAD:
	        	// The id and selection are combined the same way as in delete.
	        	id = uri.getPathSegments().get(1);
		    	count = db.update("festividades", values, FestividadContract.Columns._ID +
		    			 "=" + id +
		    			 (!TextUtils.isEmpty(selection) ? " AND (" + 
		    					 selection + ')' : ""), 
		    					 selectionArgs);
		    	break;
	        default:
	            throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// The URI is notified even when no rows changed.
		getContext().getContentResolver().notifyChange(uri, null);
	    return count;
	}
}
