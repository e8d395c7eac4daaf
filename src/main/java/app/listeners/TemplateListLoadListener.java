/*
 * Parses the template list response from Volley and refreshes TemplateActivity with it. The JSON's
 * data array is read entry by entry into the activity's templateList. The adapter is then pointed
 * at that list and notified, and the list is saved to preferences under templateList. The spinner
 * is stopped before parsing, so it stops even when parsing throws.
 */
package app.listeners;

import android.util.Log;

import app.editor.TemplateAdapter;
import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;
import com.android.volley.Response;
import app.storage.PreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateListLoadListener implements Response.Listener<String> {
    public final TemplateActivity activity;

    @Override
    public final void onResponse(String string) {
        TemplateActivity templateActivity = this.activity;
        templateActivity.swipeRefresh.setRefreshing(false);
        try {
            Log.d("TAG", string);
            JSONArray jsonArray = new JSONObject(string).getJSONArray("data");
            // Clearing happens only after the data array has parsed, so a body without one leaves
            // the old list in place.
            templateActivity.templateList.clear();
            for (int n = 0; n < jsonArray.length(); ++n) {
                List<String> templateList = templateActivity.templateList;
                JSONObject jsonObject = jsonArray.getJSONObject(n);
                String url;
                // An entry without url becomes an empty string instead of being skipped, so
                // positions stay aligned with the response.
                try {
                    url = jsonObject.getString("url");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    url = "";
                }
                templateList.add(url);
            }
            TemplateAdapter templateAdapter = templateActivity.templateAdapter;
            // The adapter is given the same list object the activity holds, so later changes to
            // templateList show in the adapter.
            templateAdapter.templates = templateActivity.templateList;
            templateAdapter.notifyDataSetChanged();
            // Saving happens only once the whole list has been rebuilt and shown.
            PreferenceStore.putObject(templateActivity.activity, "templateList", templateActivity.templateList);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public TemplateListLoadListener(TemplateActivity templateActivity) {
        this.activity = templateActivity;
    }
}
