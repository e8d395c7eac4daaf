/*
 * Parses the texture reply into the adapter's list, then refreshes the rows and caches the list
 * under "textureList". The reply is an object whose "data" array holds objects with a "url" field.
 */
package app.editor;

import android.util.Log;

import app.storage.PreferenceStore;

import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TextureLoadListener implements Response.Listener<String>
{
    public final TextureAdapter adapter;

    @Override
    public final void onResponse(String response)
    {

        try
        {
            Log.d("TAG", response);
            final JSONArray data = new JSONObject(response).getJSONArray("data");
            // Cleared first, so a failure partway through leaves a partial list that is neither
            // announced nor cached.
            adapter.textures.clear();
            for (int i = 0; i < data.length(); i++)
            {
                final List<String> list = adapter.textures;
                final JSONObject one = data.getJSONObject(i);
                String url = "";

                try
                {
                    url = one.getString("url");
                }
                catch (Exception e)
                {
                    // A missing "url" still adds an empty string, keeping rows aligned with array
                    // elements.
                    e.printStackTrace();
                }

                list.add(url);
            }

            adapter.notifyDataSetChanged();
            PreferenceStore.putObject(adapter.activity, "textureList", adapter.textures);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public TextureLoadListener(TextureAdapter adapter)
    {
        this.adapter = adapter;
    }
}
