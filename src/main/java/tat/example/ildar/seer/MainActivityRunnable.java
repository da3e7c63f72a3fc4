package tat.example.ildar.seer;

public final class MainActivityRunnable implements Runnable {
   
   public final Main_Activity activity;

   public MainActivityRunnable(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      int staticFlag = Main_Activity.staticFlag;
        Main_Activity activity = this.activity;
        Main_Activity.StatusFetcher statusFetcher = activity.new StatusFetcher();
        Main_Activity.StatusFetcher.request(statusFetcher);
   }
}
