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

/**
 * Writes the chosen time into the time card and makes both the card and its radio button visible.
 */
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
        Calendar calendar = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; n is 0 to 23. Example: 14 and 5
        // show "02:05 PM".
        calendar.set(11, n);
        calendar.set(12, n2);
        textView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));
        // 0 is View.VISIBLE.
        cardView.setVisibility(0);
        view.findViewById(R.id.rbTime).setVisibility(0);
    }
}
