package norlabex.preferences;

import norlabex.colors.ColorSelectionListener;

/**
 * A listener that responds to the user selecting a color and persists the selection
 * in the {@code ColorPickerPreference}s shared preferences.
 * 
 * @see ColorSelectionListener
 */
final class ColorPreferenceListener implements ColorSelectionListener {

  final ColorPickerPreference preference;

  ColorPreferenceListener(ColorPickerPreference preference) {
    this.preference = preference;
  }

  @Override
  public final void onColorSelected(int color) {
    if (preference.callChangeListener(color)) {
      preference.color = color;
      preference.persistInt(preference.color);
      preference.notifyChanged();
    }
  }
}
