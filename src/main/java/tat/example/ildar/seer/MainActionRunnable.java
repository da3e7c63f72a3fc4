package tat.example.ildar.seer;

/** Main_Activity's UI actions; kind 0: the group behind the selected marker opens. */
public final class MainActionRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public MainActionRunnable(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.openGroup(false);
                break;
        }
    }
}
