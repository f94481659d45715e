/*
 * Builds a dialog in code with one bar per red, green and blue channel, each starting at that
 * channel of the given color. OK combines the three bar positions into a color, passes it to the
 * listener and closes the dialog.
 */
package norlabex.colors;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a color with a red, a green and a blue bar.
 */
public final class ColorPickerDialog extends Dialog implements View.OnClickListener
{
	private final ColorSelectionListener listener;
	private final SeekBar red, green, blue;
	
	public ColorPickerDialog(Context context, int color, ColorSelectionListener listener)
	{
		super(context);
		this.listener = listener;
		
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		red = addBar(ll, Color.red(color));
		green = addBar(ll, Color.green(color));
		blue = addBar(ll, Color.blue(color));
		
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(this);
		ll.addView(ok);
		
		setContentView(ll);
	}
	
	private SeekBar addBar(LinearLayout ll, int value)
	{
		SeekBar bar = new SeekBar(getContext());
		// 255 matches the 0 to 255 range of each channel that Color.red, green and blue return and
		// Color.rgb takes.
		bar.setMax(255);
		bar.setProgress(value);
		ll.addView(bar);
		return bar;
	}
	
	/** Hands the color to the listener. */
	@Override
	public final void onClick(View v)
	{
		// Color.rgb sets alpha to 255, so bars at 255, 128 and 0 give 0xFFFF8000 and any
		// transparency of the starting color is dropped.
		listener.onColorSelected(Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress()));
		dismiss();
	}
}
