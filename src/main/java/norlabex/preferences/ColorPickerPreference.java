/*
 * Shows a color as a preference: its value comes from the XML default or the persisted int, lives
 * in the color field, and is edited in a ColorPickerDialog whose result goes to a
 * ColorPreferenceListener. The protected Preference methods are re-declared so that listener, in
 * this package, can call them to check, persist and refresh. SavedState carries the color across
 * recreation.
 */
package norlabex.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;

import norlabex.colors.ColorPickerDialog;

/**
 * A color, persisted as an int under the preference's key and picked in a {@link ColorPickerDialog}.
 */
public class ColorPickerPreference extends Preference {

  int color;

  public ColorPickerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    // A missing default gives 0, which as a color is fully transparent black.
    return a.getInteger(index, 0);
  }

  @Override
  protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    // When restoring, the current field is only the fallback if nothing is stored; otherwise the
    // default is unboxed, so it must not be null.
    color = restorePersistedValue ? getPersistedInt(color) : (Integer) defaultValue;
  }

  @Override
  protected void onClick() {
    new ColorPickerDialog(getContext(), color, new ColorPreferenceListener(this)).show();
  }

  // Re-declared for ColorPreferenceListener.
  @Override
  protected boolean callChangeListener(Object newValue) {
    return super.callChangeListener(newValue);
  }

  @Override
  protected boolean persistInt(int value) {
    return super.persistInt(value);
  }

  @Override
  protected void notifyChanged() {
    super.notifyChanged();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(super.onSaveInstanceState());
    state.color = color;
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // The cast relies on the state coming from onSaveInstanceState above.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    color = savedState.color;
  }

  /**
   * The color kept over instance state.
   */
  public static class SavedState extends BaseSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    int color;

    SavedState(Parcelable superState) {
      super(superState);
    }

    SavedState(Parcel source) {
      super(source);
      // Reads the color at the position writeToParcel writes it, after the superclass's data.
      color = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(color);
    }
  }
}
