/*
 * Highlights the card that matches the checked radio button in the edit activity. First all three
 * cards for date, time and venue are set to white; then the card for rbDate, rbTime or rbVenue
 * turns grey_4. Resetting first keeps at most one card highlighted, and any other id leaves all
 * three white.
 */
package app.listeners;

import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.quarorio.babyshowerinvitationmaker.R;
import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final CardView dateCard;
    public final EditActivity activity;
    public final CardView timeCard;
    public final CardView venueCard;

    public RadioSelectionListener(EditActivity editActivity, CardView cardView, CardView cardView2, CardView cardView3) {
        this.activity = editActivity;
        this.dateCard = cardView;
        this.timeCard = cardView2;
        this.venueCard = cardView3;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        EditActivity editActivity = this.activity;
        CardView cardView = this.dateCard;
        CardView cardView2 = this.timeCard;
        CardView cardView3 = this.venueCard;
        cardView.setCardBackgroundColor(editActivity.getResources().getColor(R.color.white));
        cardView2.setCardBackgroundColor(editActivity.getResources().getColor(R.color.white));
        cardView3.setCardBackgroundColor(editActivity.getResources().getColor(R.color.white));
        // rbVenue has no body and falls out of the switch to the grey line after it; rbDate and
        // rbTime return before reaching that line, and default returns with nothing highlighted.
        switch (n) {
            default: {
                return;
            }
            case R.id.rbDate: {
                cardView.setCardBackgroundColor(editActivity.getResources().getColor(R.color.grey_4));
                return;
            }
            case R.id.rbTime: {
                cardView2.setCardBackgroundColor(editActivity.getResources().getColor(R.color.grey_4));
                return;
            }
            case R.id.rbVenue: 
        }
        cardView3.setCardBackgroundColor(editActivity.getResources().getColor(R.color.grey_4));
    }
}
