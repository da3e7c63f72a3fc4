/*
 * Handles two clicks by mode, each playing the click sound. Mode 0 on the main screen moves the
 * camera to the current position when location is on, or asks for location otherwise. Any other
 * mode on the payment screen opens the payment terms screen.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.menu.Pay_Terms_Activity;

public final class PayTermsClickListener implements View.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public PayTermsClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         default: {
            Pay_Activity_Ru activity = (Pay_Activity_Ru)this.host;
                activity.playClickSound();
                Intent intentAbout = new Intent(activity, Pay_Terms_Activity.class);
                activity.startActivity(intentAbout);
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                activity.playClickSound();
                // With location off, the click requests location instead of moving the camera.
                if (activity.locationEnabled) {
                    activity.moveCamera(activity.latitude, activity.longitude, 30, false);
                } else {
                    activity.requestLocation();
                }
            break;
         }
      }
   }
}
