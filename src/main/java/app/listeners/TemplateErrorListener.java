/*
 * Volley error handler for the template request. It prints the error and stops the swipe-refresh
 * spinner, leaving the current template list and adapter as they were.
 */
package app.listeners;

import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TemplateErrorListener implements Response.ErrorListener {
    public final TemplateActivity activity;

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        requestError.printStackTrace();
        activity.swipeRefresh.setRefreshing(false);
    }

    public TemplateErrorListener(TemplateActivity templateActivity) {
        this.activity = templateActivity;
    }
}
