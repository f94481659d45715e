/*
 * Reads the JSON array bundled as a raw resource and turns each entry into a Festividad through
 * Festividad.fromJson, skipping entries it returns null for. A read or parse error is logged and
 * ends the loop, so the caller gets the entries added before it, or an empty list.
 */
package norlabex.loader;

import android.content.Context;
import android.util.Log;

import norlabex.R;
import norlabex.data.Festividad;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the festividades that ship with the app (res/raw/festividades.json).
 */
public final class FestividadLoader {
	private static final String TAG = FestividadLoader.class.getSimpleName();
	
	private final Context context;
	
	public FestividadLoader(Context context) {
		this.context = context;
	}
	
	public final List loadFestividades() {
		List festividades = new ArrayList();
		try (InputStream in = context.getResources().openRawResource(R.raw.festividades)) {
			// The "\\A" delimiter matches only the start of input, so next() returns the whole
			// stream as one token and the resource is parsed as a single array.
			JSONArray entries = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < entries.length(); i++) {
				Festividad festividad = Festividad.fromJson(entries.getJSONObject(i), context);
				if (festividad != null) {
					festividades.add(festividad);
				}
			}
		} catch (IOException | JSONException e) {
			Log.e(TAG, "Error reading festividades: " + e.getLocalizedMessage());
		}
		return festividades;
	}
}
