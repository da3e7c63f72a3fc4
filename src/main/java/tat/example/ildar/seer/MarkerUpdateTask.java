package tat.example.ildar.seer;

/**
 * Runs on the UI thread with the values parsed by MarkerResponseCallback. It posts the callback's
 * follow-up, then shows the marker details.
 */
public final class MarkerUpdateTask implements Runnable {

    public final MarkerResponseCallback callback;
    public final com.google.android.gms.maps.model.Marker marker;
    public final int crValue;
    public final String userId;
    public final String userName;
    public final String stateCode;
    public final String imageUrl;
    public final String nameValue;
    public final String groupImage;
    public final String groupName;

    public MarkerUpdateTask(final MarkerResponseCallback callback,
                      final com.google.android.gms.maps.model.Marker marker,
                      final int crValue,
                      final int rcValue,
                      final String userId,
                      final String userName,
                      final String stateCode,
                      final String hashImage,
                      final String imageUrl,
                      final String nameValue,
                      final String groupImage,
                      final String groupName) {
        this.callback = callback;
        this.marker = marker;
        this.crValue = crValue;
        this.userId = userId;
        this.userName = userName;
        this.stateCode = stateCode;
        this.imageUrl = imageUrl;
        this.nameValue = nameValue;
        this.groupImage = groupImage;
        this.groupName = groupName;
    }

    @Override
    public final void run() {
        final Main_Activity.MarkerFetcher getter = callback.owner;

        // runOnUiThread called from the UI thread runs at once, so this always executes before
        // showMarkerDetails.
        getter.activity.runOnUiThread(new ru.rustore.sdk.reactive.core.DispatchRunnable(1, callback));

        try {
            // An ArrayIndexOutOfBoundsException from here is dropped without any logging.
            Main_Activity.showMarkerDetails(getter.activity,
                    marker,
                    crValue,
                    userId,
                    userName,
                    stateCode,
                    imageUrl,
                    nameValue,
                    groupImage,
                    groupName);
        } catch (ArrayIndexOutOfBoundsException ignore){
        }
    }
}
