package tat.example.ildar.seer;

public final class SignInAccountTask implements Runnable {
    public final Main_Activity activity;

    public SignInAccountTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null result is treated as signed out by AddCommentOrProfileClickListener.
        activity.signInAccount = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(activity);
    }
}
