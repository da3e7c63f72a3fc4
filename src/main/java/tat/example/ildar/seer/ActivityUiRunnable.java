package tat.example.ildar.seer;

/** Main_Activity's status-line updates; kind 2: the server reports a newer version of the app. */
public final class ActivityUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public ActivityUiRunnable(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                activity.statusText.setText(R.string.status_new_version);
                break;
        }
    }
}
