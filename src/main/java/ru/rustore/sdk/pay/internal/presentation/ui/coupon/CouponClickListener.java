/*
 * Handles clicks by action code. Action 0 retries coupon selection on the coupon screen, and any
 * other code sends a city message from the create-message activity. For 0, only a ConnectionError
 * state triggers a retry: the state goes back to Idle, and the coupon, purchase and coupon list
 * kept in the error state are selected again. The other branch plays a click sound if one is
 * loaded and rejects empty text with a toast. Unless a send is already running, it then sets the
 * sending flag, shows progress and posts the message as a multipart form through OkHttp, and
 * MessageSendCallback handles the reply.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.view.View;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewState;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.MessageSendCallback;

public final class CouponClickListener implements View.OnClickListener {

    public CouponClickListener(int action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public final int action;
    public final Object obj;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CouponViewModel viewModel = (CouponViewModel) ((CouponFragment)obj).viewModel.getValue();
                // Any state other than ConnectionError makes the click do nothing.
                CouponViewState state = viewModel.getStateSubject().value;
                if (state instanceof CouponViewState.ConnectionError) {
                    // The state is reset to Idle before selectCoupon is called, so the retry
                    // starts from a cleared screen rather than the error.
                    viewModel.getStateSubject().emit(CouponViewState.Idle.INSTANCE);
                    CouponViewState.ConnectionError connectionError = (CouponViewState.ConnectionError)state;
                    // The retry reuses the coupon id, purchase id and coupon list that the error
                    // state carried.
                    viewModel.selectCoupon(connectionError.getCouponId(), connectionError.getPurchaseId(), connectionError.getCoupons());
                }
                break;
            default:
                City_Create_Message_Activity city_Create_Message_Activity = (City_Create_Message_Activity) obj;
                // The sound plays only once it has loaded, at volume 0.12 on both channels, with
                // no loop and normal rate.
                if (city_Create_Message_Activity.soundLoaded) {
                    city_Create_Message_Activity.soundPool.play(city_Create_Message_Activity.clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
                }
                if (!city_Create_Message_Activity.messageInput.getText().toString().equals("")) {
                    if (city_Create_Message_Activity.messageInput.getText().toString().length() > 0) {
                        // While the sending flag stays set, further taps send nothing; it is set
                        // before the request is built, so a quick second tap cannot start another
                        // send.
                        if (!city_Create_Message_Activity.sending) {
                            city_Create_Message_Activity.sending = true;
                            city_Create_Message_Activity.progressView.setVisibility(View.VISIBLE);
                            ((City_Create_Message_Activity)obj).messageText = city_Create_Message_Activity.messageInput.getText().toString();
                            City_Create_Message_Activity.MessageSendHolder sender = city_Create_Message_Activity.new MessageSendHolder();

                            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                            // Builds the multipart form from the activity's user id, coordinates,
                            // text, VIP status and media server, plus a fixed radius of 2.
                            MultipartBody formBody = formBuilder.setType(MultipartBody.FORM).addFormDataPart("user_id", ((City_Create_Message_Activity)obj).getCurrentUserId()).addFormDataPart("lat", String.valueOf(((City_Create_Message_Activity)obj).latitude)).addFormDataPart("lon", String.valueOf(((City_Create_Message_Activity)obj).longitude)).addFormDataPart("radius", "2").addFormDataPart("text_message", ((City_Create_Message_Activity)obj).messageText).addFormDataPart("vip_status", ((City_Create_Message_Activity)obj).vipStatus).addFormDataPart("media_server", ((City_Create_Message_Activity)obj).mediaServer).build();

                            Request.Builder requestBuilder = new Request.Builder();
                            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), city_Create_Message_Activity.serverUrl, "cities/messages/create_message.php", requestBuilder);
                            requestBuilder.method("POST", formBody);

                            Request request = requestBuilder.build();
                            Call call = sender.client.newCall(request);
                            // enqueue runs the call on OkHttp's dispatcher threads, so onClick
                            // returns at once, and MessageSendCallback receives the reply on a
                            // background thread.
                            call.enqueue(new MessageSendCallback(sender));
                            break;
                        }
                        break;
                    }

                    city_Create_Message_Activity.showToast(city_Create_Message_Activity.getResources().getString(R.string.please_enter_text));
                    break;
                }
                // Text equal to the empty string ends here, with a toast asking the user to enter
                // text.
                city_Create_Message_Activity.showToast(city_Create_Message_Activity.getResources().getString(R.string.please_enter_text));
                break;
        }
    }
}
