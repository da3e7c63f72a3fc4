/*
 * Runs one of two main-screen actions on whichever thread executes it.
 */
package tat.example.ildar.seer;

/**
 * Kind 0 requests the server status; kind 1 asks for the location permissions.
 */
public final class MainActivityRunnable implements Runnable {
   
   public final Main_Activity activity;
   public final int kind;

   public MainActivityRunnable(Main_Activity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void run() {
        // Any kind except 1 falls through to the status fetch, so kind 2 also fetches.
        if (kind == 1) {
            activity.requestLocationPermissions();
            return;
        }
        Main_Activity.StatusFetcher statusFetcher = activity.new StatusFetcher();
        Main_Activity.StatusFetcher.request(statusFetcher);
   }
}
