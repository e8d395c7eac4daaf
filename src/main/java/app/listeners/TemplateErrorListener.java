package app.listeners;

import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;
import network.RequestError;
import network.Response;

/**
 * On a failed template request, logs the error and stops the spinner; the current template list is
 * left unchanged.
 */
public final class TemplateErrorListener implements Response.ErrorCallback {
    public final TemplateActivity activity;

    @Override
    public final void onError(RequestError requestError) {
        TemplateActivity templateActivity2 = this.activity;
        int n = TemplateActivity.defaultCode;
        requestError.printStackTrace();
        templateActivity2.swipeRefresh.setRefreshing(false);
    }

    public TemplateErrorListener(TemplateActivity templateActivity) {
        this.activity = templateActivity;
    }
}
