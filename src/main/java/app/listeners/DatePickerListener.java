/*
 * Turns the date chosen in a DatePickerDialog into text in the date view. It then makes the date
 * card and the rbDate radio button inside the parent view visible. Both become visible only once a
 * date has been set through this callback.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quarorio.babyshowerinvitationmaker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final CardView dateCard;
    public final TextView dateView;
    public final View parentView;

    public DatePickerListener(TextView textView, CardView cardView, View view) {
        this.dateView = textView;
        this.dateCard = cardView;
        this.parentView = view;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int n, int n2, int n3) {
        TextView textView = this.dateView;
        CardView cardView = this.dateCard;
        View view = this.parentView;
        // Starts from the current time and replaces only year, month and day; the time fields
        // remain, but the pattern never prints them.
        Calendar calendar = Calendar.getInstance();
        // Both picker and Calendar count months from 0. Example: month 0, day 9 shows "09 Jan, "
        // and the year.
        calendar.set(Calendar.YEAR, n);
        calendar.set(Calendar.MONTH, n2);
        calendar.set(Calendar.DAY_OF_MONTH, n3);
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language is.
        textView.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(calendar.getTime()));
        cardView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.rbDate).setVisibility(View.VISIBLE);
    }
}
