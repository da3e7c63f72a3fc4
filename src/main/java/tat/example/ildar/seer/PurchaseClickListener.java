/*
 * Handles three clicks by mode and lets any throwable escape unchanged. Any mode other than 0 and
 * 1 starts a purchase on the payment screen for the selected plan. Mode 1 saves the map camera's
 * center as a hashtag's coordinates on the server. Mode 0 cycles the main screen's location
 * button. Purchase results and the server response arrive asynchronously in the listener and
 * callback objects attached here.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;


import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.groups.SetHashtagCoordsCallback;
import tat.example.ildar.seer.menu.MonthPurchaseCallback;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.menu.PurchaseResultListener;
import tat.example.ildar.seer.service.DeviceInfo;

public final class PurchaseClickListener implements View.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public PurchaseClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
    // The whole switch sits in this try, so any throwable, checked or not, passes through rethrow
    // as the same object.
    try {
      switch (mode) {
         default: {
            Pay_Activity_Ru activity = (Pay_Activity_Ru)this.host;
                // Only plans 12 and 1 start a purchase. Any other selectedPlan value makes the
                // click do nothing.
                if (activity.selectedPlan == 12) {
                    // While billing is not ready the click is ignored entirely, without even the
                    // sound.
                    if (activity.billingReady) {
                        activity.playClickSound();

                        // Only the product id is supplied; the other five parameters are null. The
                        // purchase is requested as a one-step purchase.
                        ProductPurchaseParams productPaymentParams = new ProductPurchaseParams(new ProductId("1_year_subscribe_800_rustore"), null, null, null, null, null);
                        Task<ProductPurchaseResult> purchase = RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                                .purchase(productPaymentParams, PreferredPurchaseType.ONE_STEP);
                        // Success goes to PurchaseResultListener with the activity. Failure goes
                        // to a listener built with 7.
                        purchase.addOnSuccessListener(new PurchaseResultListener(activity));
                        purchase.addOnFailureListener(new androidx.constraintlayout.core.widgets.analyzer.YearlySubscriptionFailureListener(7));

                    }
                } else {
                    if (activity.selectedPlan == 1) {
                        if (activity.billingReady) {
                            activity.playClickSound();

                            ProductPurchaseParams productPaymentParams = new ProductPurchaseParams(new ProductId("1_month_subscribe_150_rustore"), null, null, null, null, null);
                            Task<ProductPurchaseResult> purchase = RuStorePayClient.Companion.getInstance().getPurchaseInteractor()
                                    .purchase(productPaymentParams, PreferredPurchaseType.ONE_STEP);
                            // The monthly purchase uses its own success callback,
                            // MonthPurchaseCallback, and its own failure listener.
                            purchase.addOnSuccessListener(new MonthPurchaseCallback(activity));
                            purchase.addOnFailureListener(new androidx.core.view.MonthlySubscriptionFailureListener(7));
                        }
                    }
                }
            break;
         }
         case 1: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity)this.host;

                // Rounds the camera target to five decimal places
                activity.hashtagLat = Math.round(activity.map.getCameraPosition().target.latitude * 100000) / 100000.0;
                activity.hashtagLon = Math.round(activity.map.getCameraPosition().target.longitude * 100000) / 100000.0;
                // The text forms are what the form parts send.
                activity.hashtagLatText = String.valueOf(activity.hashtagLat);
                activity.hashtagLonText = String.valueOf(activity.hashtagLon);

                // This helper's client sends the call, and the same instance is handed to
                // SetHashtagCoordsCallback for the response.
                Group_HashTag_Map_Activity.SetHashtagCoordsRequest request = activity.new SetHashtagCoordsRequest();
                okhttp3.MultipartBody.Builder builderC = new okhttp3.MultipartBody.Builder();
                builderC.setType(okhttp3.MultipartBody.FORM);
                String userId = DeviceInfo.buildCodeB(activity.getContentResolver());
                builderC.addFormDataPart("user_id", userId);
                builderC.addFormDataPart("hashtag_id", activity.hashtagId);
                builderC.addFormDataPart("hashtag_lat", activity.hashtagLatText);
                builderC.addFormDataPart("hashtag_lon", activity.hashtagLonText);
                okhttp3.MultipartBody requestBodyC = builderC.build();
                okhttp3.Request.Builder requestBC = new okhttp3.Request.Builder();
                // The path has no leading slash, so serverUrl is expected to end with one.
                requestBC.url(activity.serverUrl + "groups/hashtags/set_hashtag_coor.php");
                requestBC.method("POST", requestBodyC);
                okhttp3.Request requestC = requestBC.build();
                okhttp3.Call callC = request.client
                        .newCall(requestC);

                callC.enqueue(new SetHashtagCoordsCallback(request));
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                activity.playClickSound();
                if (activity.locationEnabled) {
                    // Cycles the location button mode
                    if (activity.locationMode == 3) {
                        activity.locationMode = 1;
                        activity.buttonCamera.setBackgroundResource(R.drawable.location_disable);
                        activity.followLocation = false;

                    } else if (activity.locationMode == 1) {
                        activity.locationMode = 2;

                        activity.buttonCamera.setBackgroundResource(R.drawable.location_north);
                        activity.followLocation = true;

                        if (activity.locationEnabled) {
                            // Animates with bearing 0 while keeping the stored zoom and tilt.
                            activity.animateCamera(activity.getCurrentLatLng(), 0.0F, activity.cameraZoom, activity.cameraTilt);
                        }
                    } else if (activity.locationMode == 2) {
                        activity.advanceLocationMode();
                    }
                } else {
                    activity.requestLocation();
                }
                // Runs on every path, including when location is off.
                activity.refreshLocationUi();
            break;
         }
      }
    } catch (Throwable undeclared) {
        // rethrow always throws. The throw keyword here only tells the compiler this path ends.
        throw rethrow(undeclared);
    }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
      // is. T is inferred as RuntimeException at the call site, so no throws clause is needed.
      throw (T) thrown;
   }
}
