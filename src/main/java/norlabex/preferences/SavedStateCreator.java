/*
 * Lets the Android framework rebuild ColorPickerPreference.SavedState from a Parcel when restoring
 * preference state.
 */
package norlabex.preferences;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates SavedState objects.
 */
final class SavedStateCreator implements Parcelable.Creator<ColorPickerPreference.SavedState> {

  @Override
  public final ColorPickerPreference.SavedState createFromParcel(Parcel parcel) {
    return new ColorPickerPreference.SavedState(parcel);
  }

  @Override
  public final ColorPickerPreference.SavedState[] newArray(int i) {
    // The new array holds nulls; the framework fills it.
    return new ColorPickerPreference.SavedState[i];
  }

}
