/*
 * Processes one page of the groups list. Each element of the JSON array is handed to
 * GroupsItemAddRunnable on the UI thread, together with its index and the page size. The
 * activity's remaining count and more-groups flag are updated on the thread the response arrives
 * on. An empty page posts a nothing-found message instead. After a successful parse the loading
 * flag is cleared, and a final runnable is posted whether or not parsing failed.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsListCallback implements okhttp3.Callback {
    public final Groups_List_Activity.GroupsLoadHandler holder;

    public GroupsListCallback(Groups_List_Activity.GroupsLoadHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Groups_List_Activity.GroupsLoadHandler loader = holder;
        try {
            String body = "";
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                okhttp3.ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    body = responseBody.string();
                }

                // A null body leaves the text empty, which fails to parse and ends in the
                // JSONException catch, so the isLoading reset is skipped.
                JSONArray jsonArray = new JSONArray(new JSONTokener(body));

                Log.d("llll", String.valueOf(jsonArray));

                if (jsonArray.length() == 0) {
                    Groups_List_Activity outer = loader.outer;
                    final String message = outer.getResources().getString(R.string.nothing_found_text);
                    outer.runOnUiThread(new ToastOrProfileRunnable(outer, message, 0));
                } else {
                    Log.d("kkkk1", String.valueOf(jsonArray));

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject groupJson = jsonArray.getJSONObject(i);
                        Groups_List_Activity outer = loader.outer;
                        // Overwritten on every element, so the last element's value is the one
                        // kept.
                        outer.remainingCount = groupJson.getInt("rm");
                        String groupId = groupJson.getString("gi");
                        String groupName = groupJson.getString("gn");
                        int userCount = groupJson.getInt("uc");
                        int messageCount = groupJson.getInt("mc");
                        outer.runOnUiThread(new GroupsItemAddRunnable(outer, userCount, messageCount, groupId, groupName, i, jsonArray.length()));
                        String allSectionsAreOver = groupJson.getString("as");
                        // Set to true when any element reports "0"; this callback never sets it to
                        // false, so a true from an earlier page carries over.
                        if (allSectionsAreOver.equals("0")) {
                            outer.hasMoreGroups = true;
                        }
                    }
                    Groups_List_Activity outer = loader.outer;
                    if (outer.hasMoreGroups) {
                        outer.runOnUiThread(new ru.rustore.sdk.reactive.core.DispatchRunnable(3, outer));
                    }
                }
            }
            // Reached only without an exception; a failed response or bad JSON leaves isLoading as
            // it was.
            loader.outer.isLoading = false;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        loader.outer.runOnUiThread(new ru.rustore.sdk.reactive.core.ForwardRunnable(2, this));
    }
}
