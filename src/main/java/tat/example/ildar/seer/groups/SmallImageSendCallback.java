package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.SmallImageUploadFailedRunnable;

import io.appmetrica.analytics.impl.SmallImageRefusedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Обработчик ответа сервера; при успехе запускает отправку изображения
 */
public final class SmallImageSendCallback implements okhttp3.Callback {
    public final Group_Create_Activity.SmallImageSendTask task;

    public SmallImageSendCallback(Group_Create_Activity.SmallImageSendTask task) {
        this.task = task;
    }

    /**
     * A transport failure here shows the image error string too, and uploadInProgress is cleared on every
     * failure path.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Create_Activity activity = task.activity;
        activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
        activity.runOnUiThread(new SmallImageUploadFailedRunnable(3, this));
        activity.uploadInProgress = false;
    }

    /**
     * Only a 2xx reply whose first array object has "result" equal to "1" moves on to the image
     * upload. A non-2xx reply is thrown into the IOException branch.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Activity activity = task.activity;
        try {
            String json_data = "";
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                // An empty or non-array body throws JSONException. An empty array returns with no
                // message and leaves uploadInProgress unchanged.
                json_data = response.body() != null ? response.body().string() : "";
                //Переводимо рядок у JSON-масив
                JSONArray json = new JSONArray(new JSONTokener(json_data));
                //Якщо JSON-масив нульової довжини - виходимо
                if(json.length() == 0) return;
                //Отримуємо об'єкт з JSON-масиву
                JSONObject json_obj = json.getJSONObject(0);
                // getString makes a numeric 1 equal to "1". A missing "result" key throws
                // JSONException.
                if (json_obj.getString("result").equals("1")) {
                    // Успешный ответ - запускаем отправку изображения
                    final Group_Create_Activity.LargeImageSendTask largeImageTask = activity.new LargeImageSendTask();
                    // On this path uploadInProgress stays set while the LargeImageSendTask runs. It is cleared
                    // only on the failure paths.
                    Group_Create_Activity.LargeImageSendTask.start(largeImageTask);
                } else {
                    // Ошибка при загрузке на сервер
                    activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
                    activity.runOnUiThread(new SmallImageRefusedRunnable(1, this));
                    activity.uploadInProgress = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new com.google.android.material.timepicker.ProgressEndRunnable(1, this));
            activity.uploadInProgress = false;
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showMessage(activity.getResources().getString(R.string.image_has_been_error_sended));
            activity.runOnUiThread(new com.yandex.div.internal.util.RefreshOrCloseRunnable(4, this));
            activity.uploadInProgress = false;
        }
    }
}
