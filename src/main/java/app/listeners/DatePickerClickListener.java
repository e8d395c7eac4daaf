/*
 * Handles a click by building a DatePickerDialog that starts on the current date and forwards the
 * picked date to a new DatePickerListener, which receives this listener's timeView, card and view
 * unchanged.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

import java.util.Calendar;

/**
 * Opens a date picker preset to today. The chosen date goes to DatePickerListener.
 */
public final class DatePickerClickListener implements View.OnClickListener
{
    /**
     * Text view handed on to DatePickerListener; this class only forwards it.
     */
    public final EditActivity activity;
    public final TextView timeView;
    public final CardView card;
    public final View view;

    public DatePickerClickListener(EditActivity activity,
                                   TextView timeView,
                                   CardView card,
                                   View view
                                   )
    {
        this.activity = activity;
        this.timeView = timeView;
        this.card = card;
        this.view = view;
    }
    @Override
    public void onClick(View v)
    {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, and the minimum
        // date is set one second before now so that today stays selectable.
        final DatePickerDialog dialog = new DatePickerDialog(activity.activity,
                new DatePickerListener(timeView, card, view),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        //only today and later dates can be picked
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        dialog.show();
    }
}
