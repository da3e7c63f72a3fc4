package tat.example.ildar.seer.groups;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MultiActionClickListener implements View.OnClickListener {

    public final AppCompatActivity context;
    public final int kind;

    public MultiActionClickListener(AppCompatActivity context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Group_Comments_List_Activity conntextp = (Group_Comments_List_Activity) context;
                if (conntextp.imageCount == 8) {
                    conntextp.openMessageContent(conntextp.messageId, 8, conntextp.imageCount, conntextp.mediaServer, conntextp.cdnBaseUrl, conntextp.mediaMask);
                }
                else {
                    conntextp.openMessageContent(conntextp.messageId, 9, conntextp.imageCount, conntextp.mediaServer, conntextp.cdnBaseUrl, conntextp.mediaMask);
                }
                break;
            case 1:
                Group_Create_Message_Activity activity1 = (Group_Create_Message_Activity) context;
                activity1.playClickSound();
                if (activity1.imageCount < 9) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            if (!activity1.isFinishing()) {
                                ActivityCompat.requestPermissions(activity1, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 808);
                            }
                        } else
                            activity1.openMediaPicker();
                    } else if (ContextCompat.checkSelfPermission(activity1, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity1, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!activity1.isFinishing()) {
                            ActivityCompat.requestPermissions(activity1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                        }
                    } else {
                        activity1.openMediaPicker();
                    }
                }
                break;
            default:
                My_Profile_Activity activity2 = (My_Profile_Activity) context;
                activity2.playClickSound();
                activity2.signOut();
                break;
        }
    }
}
