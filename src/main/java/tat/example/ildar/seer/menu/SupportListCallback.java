/*
 * OkHttp callback for a support request. On a successful response it parses the body as a JSON
 * array and starts a follow-up details request through the owning activity, but only when the
 * array is non-empty. Network failures, unsuccessful status codes and malformed JSON are printed
 * as stack traces and otherwise dropped.
 */
package tat.example.ildar.seer.menu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class SupportListCallback implements Callback {
    public final Support_Activity.SupportRequest owner;

    public SupportListCallback(Support_Activity.SupportRequest supportRequest) {
        this.owner = supportRequest;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String str = "";
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // body.string() reads the whole body and closes it, so it can be consumed only
                    // once.
                    str = body.string();
                }
                // An absent body leaves str empty. JSONArray rejects an empty string with a
                // JSONException, so no details request is made in that case.
                if (new JSONArray(new JSONTokener(str)).length() != 0) {
                    final Support_Activity.SupportDetailsRequest detailsRequest = this.owner.outer.new SupportDetailsRequest();
                    Support_Activity.SupportDetailsRequest.load(detailsRequest);
                    return;
                }
                return;
            }
            // Unsuccessful codes are turned into an IOException so they end up in the same catch
            // as read errors.
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
