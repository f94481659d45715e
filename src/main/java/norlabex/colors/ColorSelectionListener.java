package norlabex.colors;

/**
 * Receives the color picked in a {@link ColorPickerDialog}.
 */
public interface ColorSelectionListener
{
	void onColorSelected(int color);
}
