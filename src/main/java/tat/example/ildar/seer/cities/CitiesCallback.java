/*
 * Handles the answer to a city search request started by the loader. A successful body is parsed
 * as a JSON array. An empty array posts a NoCitiesRunnable with the "nothing found" text.
 * Otherwise each object becomes an AddCityRunnable, posted to the UI thread in array order with
 * its index and the array length. The last object's "dn" becomes resultName and searching is
 * cleared. After success, failure or an exception, a GroupAndCitiesRunnable with code 3 is posted
 * at the end.
 */
package tat.example.ildar.seer.cities;

import com.google.android.exoplayer2.NoCitiesRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class CitiesCallback implements Callback {
    public final Cities_List_Activity.CitiesLoader owner;

    public CitiesCallback(Cities_List_Activity.CitiesLoader owner){
        this.owner = owner;
    }

    /**
     * A network failure ends the wait as a failed answer does, and searching stays set.
     */
    @Override
    public final void onFailure(Call call, IOException e)
    {
        e.printStackTrace();
        owner.activity.runOnUiThread(new androidx.activity.GroupAndCitiesRunnable(3,this));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Cities_List_Activity.CitiesLoader owner = this.owner;
        try
        {
            if (!response.isSuccessful())
            {
                // Throwing here sends a non-2xx answer to the catch below, so searching stays set
                // but the final runnable is still posted.
                throw new IOException("Unexpected code " + response);
            }
            else
            {
                String responseBodyString = "";

                if (response.body() != null)
                    responseBodyString = response.body().string();
                JSONArray responseArray = new JSONArray(new JSONTokener(responseBodyString));
                if(responseArray.length() == 0)
                {
                    Cities_List_Activity activity = owner.activity;
                    String name = activity.getResources().getString(R.string.nothing_found_text);
                    activity.runOnUiThread(new NoCitiesRunnable(activity,2, name));
                }
                else
                {
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject messageObject = responseArray.getJSONObject(i);
                        Cities_List_Activity activity = owner.activity;
                        // The id and coordinates arrive as JSON strings and are parsed into
                        // numbers here, on the network thread.
                        int groupId = Integer.parseInt(messageObject.getString("gid"));
                        double lat = Double.parseDouble(messageObject.getString("lt"));
                        double lng = Double.parseDouble(messageObject.getString("ln"));
                        String name = messageObject.getString("nn");
                        int count = responseArray.length();
                        activity.runOnUiThread(new AddCityRunnable(activity, groupId, lat, lng, name, i, count));
                        // Only the last object's "dn" is kept. With three cities, index 2 sets
                        // resultName.
                        if (i == responseArray.length()-1)
                            owner.activity.resultName = messageObject.getString("dn");
                    }
                }
                // This runs once all cities are posted, though their runnables may still be
                // waiting on the UI thread.
                owner.activity.searching = false;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // This line is reached after both the success path and the caught exceptions.
        owner.activity.runOnUiThread(new androidx.activity.GroupAndCitiesRunnable(3,this));
    }
}
