/*
 * Formats the time chosen in a TimePickerDialog into the time view. It then makes the time card
 * and the rbTime radio button within the parent view visible, following the same pattern
 * DatePickerListener uses for dates.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import com.quarorio.babyshowerinvitationmaker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final CardView timeCard;
    public final TextView timeView;
    public final View parentView;

    public TimePickerListener(TextView textView, CardView cardView, View view) {
        this.timeView = textView;
        this.timeCard = cardView;
        this.parentView = view;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int n, int n2) {
        TextView textView = this.timeView;
        CardView cardView = this.timeCard;
        View view = this.parentView;
        // Only hour and minute are replaced on the current date; the pattern prints neither the
        // date nor seconds.
        Calendar calendar = Calendar.getInstance();
        // n is 0 to 23. Example: 14 and 5 show "02:05 PM".
        calendar.set(Calendar.HOUR_OF_DAY, n);
        calendar.set(Calendar.MINUTE, n2);
        // The English locale keeps the AM and PM markers in English.
        textView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));
        cardView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.rbTime).setVisibility(View.VISIBLE);
    }
}
