/*
 * Handles a template tap in one of two ways, chosen by the activity's pickMode: it either returns
 * the URL to the caller or opens the editor with it. The template screen is finished in both
 * cases.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quarorio.babyshowerinvitationmaker.activities.EditActivity;
import com.quarorio.babyshowerinvitationmaker.activities.TemplateActivity;

public final class TemplateClickListener implements View.OnClickListener
{
    public final TemplateAdapter.TemplateViewHolder owner;
    public final String url;

    @Override
    public final void onClick(View v)
    {
        final TemplateActivity activity = (TemplateActivity) owner.adapter.activity;

        // In pick mode the URL goes back as the "url" extra with RESULT_OK; otherwise the same
        // extra is sent to a new EditActivity.
        if (activity.pickMode)
        {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("url", url);
            activity.setResult(Activity.RESULT_OK, resultIntent);
        }
        else
        {
            Intent resultIntent = new Intent(activity.activity, EditActivity.class);
            resultIntent.putExtra("url", url);
            activity.startActivity(resultIntent);
        }

        // Runs after either branch, so the template screen closes once the choice is made.
        activity.finish();
    }

    public TemplateClickListener(TemplateAdapter.TemplateViewHolder owner, String url)
    {
        this.owner = owner;
        this.url = url;
    }
}
