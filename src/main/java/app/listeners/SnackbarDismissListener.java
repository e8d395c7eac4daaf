package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;

/**
 * Snackbar action handler: calls the snackbar's dispatchDismiss with 3, then the activity's onRefresh to load
 * templates again.
 */
public final class SnackbarDismissListener implements View.OnClickListener {
    public final TemplateActivity activity;
    public final Snackbar snackbar;

    @Override
    public final void onClick(View view) {
        TemplateActivity templateActivity = this.activity;
        snackbar.dispatchDismiss(3);
        templateActivity.onRefresh();
    }

    public SnackbarDismissListener(TemplateActivity templateActivity, Snackbar snackbar) {
        this.activity = templateActivity;
        this.snackbar = snackbar;
    }
}
