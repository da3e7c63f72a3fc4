/*
 * Handles two unrelated clicks by mode, and each branch plays the click sound first. Mode 0 on the
 * main screen opens the chat, possibly after a check. Any other mode on the payment screen
 * highlights the one-month option and updates the button and terms text to match.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class ChatOrPaywallClickListener implements View.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public ChatOrPaywallClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         default: {
            Pay_Activity_Ru activity = (Pay_Activity_Ru)this.host;
                activity.playClickSound();

                // Selects the one-month plan
                activity.monthOptionView.setBackgroundResource(R.drawable.paywall_variant_select);
                // Plan 1 is the value the purchase click reads to buy the monthly product.
                activity.selectedPlan = 1;

                activity.yearOptionView.setBackgroundResource(R.drawable.paywall_variant_non_select);

                activity.titleView.setBackgroundResource(R.drawable.paywall_gray_title);
                activity.payButton.setText(activity.getResources().getString(R.string.activate_premium_text_1month));
                // The terms line is rewritten only when a price is loaded. Otherwise the previous
                // text stays.
                if (activity.priceText != null) {
                    String terms = activity.getResources().getString(R.string.pay_terms_of_use_text_1) + " " + activity.getResources().getString(R.string.pay_terms_of_use_text_1_add_month) + " " + activity.priceText;
                    activity.termsText.setText(terms);
                }
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                activity.playClickSound();
                // With the chat disabled, the click only plays the sound.
                if (activity.chatEnabled) {
                    activity.chatBadge.setVisibility(View.GONE);
                    // When a check is required and hasn't passed, the click sets pendingChat and
                    // starts the check tagged "chat" instead of opening the chat.
                    if (!activity.checkRequired) {
                        activity.openChat();
                    } else {
                        if (!activity.checkPassed) {
                            activity.pendingChat = true;
                            activity.startCheck("chat");
                        } else {
                            activity.openChat();
                        }
                    }
                }
            break;
         }
      }
   }
}
