package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class UcResponseCallback implements okhttp3.f {

    public final Main_Activity.UcHandler handler;

    public UcResponseCallback(Main_Activity.UcHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void a(okhttp3.e call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void b(okhttp3.D response) {
        try {
            String resStr = "";
            // Non-success responses throw here and, like malformed JSON, end up only printed.
            if (!response.e()) {
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.F body = response.h;
            if (body != null) {
                resStr = body.i();
            }
            JSONArray jsonArr = new JSONArray(new JSONTokener(resStr));
            // Only the first element is read. A missing "uc" key throws JSONException, and the
            // value reaches the UI through runOnUiThread.
            if (jsonArr.length() != 0) {
                JSONObject jsonObject = jsonArr.getJSONObject(0);
                String ucValue = jsonObject.getString("uc");
                handler.outer.runOnUiThread(new com.yandex.mobile.ads.impl.B(this, ucValue, 1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
