/*
 * Turns the JSON array text into one row of doubles per marker in Main_Activity.markers. A
 * non-empty array hides an expanded or collapsed bottom sheet and replaces the table. It then
 * starts a MarkersOrNoMessagesRunnable thread and asks UserCount about the last known position. An
 * empty array only clears hasMarkers and markersOutdated. Both the normal path and the JSON error
 * path end with markersLoading false, so another load can begin.
 */
package tat.example.ildar.seer;

import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses the markers JSON array into Main_Activity.markers. LoadMarkersCallback posts it to
 * the UI thread because it also changes the bottom sheet.
 */
public final class MarkersJsonParser implements Runnable {
    public final LoadMarkersCallback owner;
    public final String response;

    public MarkersJsonParser(LoadMarkersCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        final Main_Activity activity = owner.owner.activity;

        try {
            JSONArray jsonArray = new JSONArray(new JSONTokener(Objects.requireNonNull(response)));
            // Both flags are cleared before parsing. With an empty array, hasMarkers stays false
            // and the previous markers table is left in place.
            activity.hasMarkers = false;
            activity.markersOutdated = false;

            if (jsonArray.length() != 0) {
                if (activity.bottomSheetBehavior != null &&
                        (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)) {
                    // The flag marks that this code hid the sheet; a sheet already hidden,
                    // dragging or settling is neither touched nor flagged.
                    activity.sheetHiddenForMarkers = true;
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

                activity.markers = null;
                // Each row has 12 columns: 0 to 10 are copied from the keys in the order below,
                // and 11 starts at 0.0 without being read from JSON. For example, a 3-element
                // array gives a 3 by 12 table.
                activity.markers = new double[jsonArray.length()][12];
                int i = 0;
                while (i < jsonArray.length()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getDouble throws JSONException when a key is missing or not numeric, which
                    // leaves the loop and goes to the catch.
                    activity.markers[i][0] = jsonObject.getDouble("tp");
                    activity.markers[i][1] = jsonObject.getDouble("lt");
                    activity.markers[i][2] = jsonObject.getDouble("ln");
                    activity.markers[i][3] = jsonObject.getDouble("id");
                    activity.markers[i][4] = jsonObject.getDouble("sd");
                    activity.markers[i][5] = jsonObject.getDouble("az");
                    activity.markers[i][6] = jsonObject.getDouble("nm");
                    activity.markers[i][7] = jsonObject.getDouble("ps");
                    activity.markers[i][8] = jsonObject.getDouble("pp");
                    activity.markers[i][9] = jsonObject.getDouble("hs");
                    activity.markers[i][10] = jsonObject.getDouble("mn");
                    activity.markers[i][11] = 0.0D;
                    ++i;
                }

                if (activity.markers.length != 0) {
                    activity.hasMarkers = true;
                    (new Thread(new com.google.android.exoplayer2.ui.MarkersOrNoMessagesRunnable(2, activity))).start();
                    activity.checkDistance = 3801;
                    activity.markersLoadTime = System.currentTimeMillis();
                }

                Main_Activity.UserCount.load(activity.new UserCount(), activity.lastLatitude, activity.lastLongitude);
            }

            activity.markersLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the raw response text is logged under the "errrror" tag before the
            // network toast is shown.
            Log.d("errrror", response);
            activity.markersLoading = false;
            activity.showToast(
                    activity.getResources().getString(R.string.toast_not_network));
        }
    }
}
