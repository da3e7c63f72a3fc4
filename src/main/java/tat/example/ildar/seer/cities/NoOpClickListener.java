package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

// No-op click listener for dialogs
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do
    }
}
