/*
 * Fills the message list activity's group fields from the first object of the server's JSON array,
 * then posts UI runnables back to the main thread. The response arrives on an OkHttp thread, so
 * the fields are written there and read later by the posted runnables. A failed call is only
 * logged and posts nothing.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.VisibilityRunnable;

/**
 * Обработчик результата загрузки информации о группе
 */
public final class GroupInfoCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.GroupInfoTask task;

    public GroupInfoCallback(Group_Messages_List_Activity.GroupInfoTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Messages_List_Activity activity = task.activity;
        try {
            String json_data = "";
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                json_data = response.body() != null ? response.body().string() : "";
                // Переводим строку в JSON-массив
                JSONArray json = new JSONArray(new JSONTokener(json_data));
                // Пустой JSON-массив пропускаем
                if (json.length() != 0) {
                    // Получаем объект из JSON-массива
                    JSONObject json_obj = json.getJSONObject(0);

                    // Keys are read one by one, and each getString or getInt throws on a missing
                    // key. A failure partway leaves the fields above it updated and the ones below
                    // it unchanged.
                    activity.myName = json_obj.getString("mynm");
                    activity.groupName = json_obj.getString("gn");
                    // The gts and gvs values are not kept. These reads only abort the parse if a
                    // key is missing, and gvs is read again further down.
                    json_obj.getString("gts");
                    json_obj.getString("gvs");
                    activity.groupDescription = json_obj.getString("gd");
                    activity.openWall = json_obj.getString("ows");
                    activity.showAdmin = json_obj.getString("sas");
                    activity.authorImageId = json_obj.getString("aui");
                    activity.authorName = json_obj.getString("an");
                    activity.followersCount = json_obj.getInt("uc");
                    activity.messageCount = json_obj.getInt("mc");
                    // Отрицательные значения приводим к нулю
                    if (activity.followersCount < 0)
                        activity.followersCount = 0;
                    if (activity.messageCount < 0)
                        activity.messageCount = 0;

                    // A gvs value of "0" finishes the activity, but the method does not return, so
                    // the runnable below is still posted.
                    if (json_obj.getString("gvs").equals("0")) {
                        activity.finish();
                    }

                    // Posted only when the array had an object and every key above parsed without
                    // error.
                    activity.runOnUiThread(new androidx.activity.GroupAndCitiesRunnable(4, activity));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after every outcome of onResponse(), including an error, a non-2xx reply and an empty
        // array.
        activity.runOnUiThread(new VisibilityRunnable(1, this));
    }
}
