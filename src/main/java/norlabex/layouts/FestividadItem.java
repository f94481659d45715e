/*
 * Shows one Festividad as a list row with a two-line title, a subtitle counting the days left, and
 * an icon. The three child views are looked up by id once the layout's children exist. The caller
 * sets the text color and icon resource first, then calls setFestividad, which reads those two
 * fields while filling the views.
 */
package norlabex.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import norlabex.R;
import norlabex.data.Festividad;

public class FestividadItem extends RelativeLayout {

    protected Festividad festividad;

    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView iconView;
    protected int textColor;
    protected int iconResource;

    /**
     * When the row is inflated from XML, its children are attached after this constructor runs, so
     * these lookups can return null and onFinishInflate repeats them.
     */
    public FestividadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        titleView = (TextView)this.findViewById(R.id.festividad_title);
        subtitleView = (TextView)this.findViewById(R.id.festividad_subtitle);
        iconView = (ImageView)this.findViewById(R.id.festividad_icon);
    }

    public final Festividad getFestividad() {
        return festividad;
    }

    public final void setFestividad(Festividad festividad) {
        this.festividad = festividad;
        boolean showTime = this.getResources().getBoolean(R.bool.show_time);
        // The time is added only when the festividad has a positive time and the show_time
        // resource is true; with weekday "Mon", day 12 and time text "10:30" the title reads "Mon,
        // 12. 10:30." with the name on a second line.
        if ((festividad.getTime() > 0) && (showTime)){
            titleView.setText(festividad.getWeekdayName() + ", " + festividad.getDay() + ". " + festividad.getTimeText() + "." + "\n" + festividad.getName());
        } else {
            titleView.setText(festividad.getWeekdayName() + ", " + festividad.getDay() + "." + "\n" + festividad.getName());
        }
        titleView.setTextColor(textColor);
        if (festividad.getDaysUntil() == 0) {
            subtitleView.setText(getResources().getText(R.string.festividad_today));
        } else if (festividad.getDaysUntil() == 1) {
            subtitleView.setText(getResources().getText(R.string.festividad_tomorrow));
        }
        else {
            // Any count other than 0 or 1 lands here; for example, 5 gives the festividad_in text,
            // then " 5 ", then the days text.
            subtitleView.setText(getResources().getText(R.string.festividad_in).toString() + " " + String.valueOf(festividad.getDaysUntil()) + " " + getResources().getText(R.string.days).toString());
        }

        subtitleView.setTextColor(textColor);

        iconView.setImageResource(iconResource);
    }

    /**
     * Stores the color only; the views change on the next setFestividad call.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
