/*
 * Runs on the UI thread after MarkerResponseCallback parses a marker reply. It posts a
 * DispatchRunnable built with that callback, then shows the marker's details through
 * Main_Activity.showMarkerDetails, using the values captured at construction.
 */
package tat.example.ildar.seer;

public final class MarkerUpdateTask implements Runnable {

    public final MarkerResponseCallback callback;
    public final com.google.android.gms.maps.model.Marker marker;
    /**
     * Confirmation count read from the reply's cr key.
     */
    public final int confirms;
    public final String userId;
    public final String userName;
    public final String hashtagState;
    public final String hashtagName;
    public final String groupId;
    public final String groupName;
    public final String messageId;

    public MarkerUpdateTask(final MarkerResponseCallback callback,
                      final com.google.android.gms.maps.model.Marker marker,
                      final int confirms,
                      final int rcValue,
                      final String userId,
                      final String userName,
                      final String hashtagState,
                      final String hashImage,
                      final String hashtagName,
                      final String groupId,
                      final String groupName,
                      final String messageId) {
        this.callback = callback;
        this.marker = marker;
        this.confirms = confirms;
        this.userId = userId;
        this.userName = userName;
        this.hashtagState = hashtagState;
        this.hashtagName = hashtagName;
        this.groupId = groupId;
        this.groupName = groupName;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        final Main_Activity.MarkerFetcher getter = callback.owner;

        // This task already runs on the UI thread, where runOnUiThread executes at once, so
        // DispatchRunnable finishes before the details are shown.
        getter.activity.runOnUiThread(new ru.rustore.sdk.reactive.core.DispatchRunnable(1, callback));

        try {
            // An ArrayIndexOutOfBoundsException from the details call is swallowed, which ends
            // that call without crashing the UI thread.
            Main_Activity.showMarkerDetails(getter.activity,
                    marker,
                    confirms,
                    userId,
                    userName,
                    hashtagState,
                    hashtagName,
                    groupId,
                    groupName,
                    messageId);
        } catch (ArrayIndexOutOfBoundsException ignore){
        }
    }
}
