/*
 * Handles a click by opening a TimePickerDialog set to the current hour and minute, and passes the
 * picked time to a new TimePickerListener, which receives this listener's timeView, card and view
 * unchanged.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener
{
    public final EditActivity activity;
    public final TextView timeView;
    public final CardView card;
    public final View view;

    public TimePickerClickListener(EditActivity activity, TextView timeView, CardView card, View view)
    {
        this.activity = activity;
        this.timeView = timeView;
        this.card = card;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        // The false argument turns off 24-hour view, so the picker shows AM and PM.
        new TimePickerDialog(activity.activity, new TimePickerListener(timeView, card, view),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE), false).show();
    }
}
