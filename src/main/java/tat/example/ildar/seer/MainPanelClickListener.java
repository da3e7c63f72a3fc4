/*
 * Click listener: action 0 plays the click sound and opens Main_Activity's first section; any
 * other action clears the chosen image on Group_Create_Activity.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class MainPanelClickListener implements View.OnClickListener { public final int action; public final FragmentActivity activity;
    public MainPanelClickListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View v) {
    	switch(action) {
            case 0:
                Main_Activity activity = (Main_Activity) this.activity;
                activity.playClickSound();
                activity.openSection(activity.firstSection);
    			break;
            default:
                Group_Create_Activity act = (Group_Create_Activity) this.activity;
                // While uploadInProgress is true the click does nothing, so the image being sent
                // stays in place. Otherwise the preview, both buttons, imageSelected and imagePath
                // all go back to the no-image state in one step.
                if (!act.uploadInProgress) {
                    act.previewImage.setImageResource(R.drawable.preview); act.addImageButton.setVisibility(View.VISIBLE); act.removeImageButton.setVisibility(View.GONE); act.imageSelected = false; act.imagePath = "";
    			}
    			break;
    	}
    }
}
