/*
 * OkHttp callback for Main_Activity.UserCount. A successful response is read as a JSON array, and
 * the uc string of its first object is handed to a UserCountRunnable on the UI thread. Failures
 * and parse errors are only logged.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class UserCountCallback implements okhttp3.Callback {

    public final Main_Activity.UserCount handler;

    public UserCountCallback(Main_Activity.UserCount handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A null body leaves this empty, and parsing "" as an array throws JSONException,
            // which is logged.
            String resStr = "";
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                resStr = body.string();
            }
            JSONArray jsonArr = new JSONArray(new JSONTokener(resStr));
            // An empty array posts nothing, and a first object without uc makes getString throw
            // JSONException.
            if (jsonArr.length() != 0) {
                JSONObject jsonObject = jsonArr.getJSONObject(0);
                String ucValue = jsonObject.getString("uc");
                handler.outer.runOnUiThread(new com.yandex.mobile.ads.impl.UserCountRunnable(this, ucValue, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
