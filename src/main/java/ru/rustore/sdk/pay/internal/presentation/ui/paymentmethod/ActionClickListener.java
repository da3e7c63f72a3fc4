/*
 * Kind 0 runs target as a no-argument function. Every other kind treats target as the message
 * creation activity and opens an image picker, first asking for storage permissions when neither
 * is granted.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

public final class ActionClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the shared handlers runs
        switch (kind) {
            case 0: {
                ((Function0) target).invoke();
                return;
            }
        }
        // Every kind except 0 reaches here, so target must be that activity or the cast throws
        // ClassCastException.
        City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
        int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        // 0 is PERMISSION_GRANTED, so either permission alone is enough to launch the picker.
        if (readPermission == 0 || writePermission == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            activity.pickImageLauncher.launch(intent);
            return;
        }
        // A finishing activity gets no permission prompt, so the click then does nothing.
        if (activity.isFinishing()) return;
        // Both permissions are asked for together under request code 808, which the activity's
        // result callback receives.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
    }
}
