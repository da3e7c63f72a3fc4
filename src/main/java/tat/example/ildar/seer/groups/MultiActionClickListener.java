/*
 * Shared click listener whose kind picks both the activity that context is cast to and the action
 * taken. Kind 0 opens message content on the comments screen. Kind 1 plays a click sound in the
 * composer and, after a media-permission check, opens the picker. Any other kind plays a click
 * sound and signs out on the profile screen. A context that does not match kind throws
 * ClassCastException on click.
 */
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
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) context;
                // imageCount 8 sends code 8 and any other count sends 9; the remaining arguments
                // come straight from the activity's fields.
                if (commentsActivity.imageCount == 8) {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 8, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                }
                else {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 9, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                }
                break;
            case 1:
                Group_Create_Message_Activity composerActivity = (Group_Create_Message_Activity) context;
                composerActivity.playClickSound();
                // The picker is offered only while fewer than 9 images are attached; at 9 or more
                // the click only plays the sound.
                if (composerActivity.imageCount < 9) {
                    // From API 33 the media-read permissions are checked, earlier versions use the
                    // storage permissions. In both branches the request is made only when none of
                    // the checked permissions is granted; otherwise the picker opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(composerActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(composerActivity, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(composerActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // No request is made while the activity is finishing; otherwise the
                            // result returns to the activity under request code 808.
                            if (!composerActivity.isFinishing()) {
                                ActivityCompat.requestPermissions(composerActivity, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 808);
                            }
                        } else
                            composerActivity.openMediaPicker();
                    } else if (ContextCompat.checkSelfPermission(composerActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(composerActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (!composerActivity.isFinishing()) {
                            ActivityCompat.requestPermissions(composerActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                        }
                    } else {
                        composerActivity.openMediaPicker();
                    }
                }
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity) context;
                profileActivity.playClickSound();
                profileActivity.signOut();
                break;
        }
    }
}
