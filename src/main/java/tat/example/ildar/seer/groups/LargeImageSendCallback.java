package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.HashtagDeletedOrImageRunnable;
import com.yandex.mobile.ads.impl.CreateLargeImageFailedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Обработчик результата отправки изображения
 */
public final class LargeImageSendCallback implements okhttp3.Callback {
    public final Group_Create_Activity.LargeImageSendTask task;

    public LargeImageSendCallback(Group_Create_Activity.LargeImageSendTask task) {
        this.task = task;
    }

    /**
     * A transport failure shows the same error string as a server-side error, and uploadInProgress is
     * cleared as on every other failure path.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Create_Activity activity = task.activity;
        activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
        activity.runOnUiThread(new CreateLargeImageFailedRunnable(5, this));
        // uploadInProgress is written here on the OkHttp thread, so it can change before the runnable
        // posted above has run.
        activity.uploadInProgress = false;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Activity activity = task.activity;
        try {
            String json_data = "";
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                // An empty or non-array body makes the JSONArray constructor throw JSONException.
                // An empty array returns with no message and leaves uploadInProgress unchanged.
                json_data = response.body() != null ? response.body().string() : "";
                //Переводимо рядок у JSON-масив
                JSONArray json = new JSONArray(new JSONTokener(json_data));
                //Якщо JSON-масив нульової довжини - виходимо
                if(json.length() == 0) return;
                //Отримуємо об'єкт з JSON-масиву
                JSONObject json_obj = json.getJSONObject(0);
                // getString turns a numeric 1 into "1", so both forms match. A missing "result"
                // key throws JSONException.
                if (json_obj.getString("result").equals("1")) {
                    // Изображение успешно отправлено на сервер
                    activity.runOnUiThread(new com.google.android.material.textfield.GroupCreatedOrHashTagRenamedRunnable(2, this));
                } else {
                    // Ошибка при загрузке на сервер
                    activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
                    activity.runOnUiThread(new com.yandex.div.core.view2.HashtagAddedOrImageRunnable(2, this));
                    activity.uploadInProgress = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new HashtagDeletedOrImageRunnable(1, this));
            activity.uploadInProgress = false;
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new com.google.android.exoplayer2.video.spherical.ImageReplyOrNoHashTagsRunnable(2, this));
            activity.uploadInProgress = false;
        }
    }
}
