/*
 * Handles clicks for three host activities by casting host according to kind, and every branch
 * first plays the host's click sound. The share branch fills the activity's share fields, passes
 * them to ShortUrlGenerator and posts the same values to repost_marker.php through OkHttp. The
 * like branch flips the like icon, colour and count on screen, reports the change with sendLike
 * and starts a background thread. The remaining branch posts a ReturnToMessagesRunnable to the UI
 * thread.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * The kind picks the type of host: 0 is Main_Activity (share a marker), 1 is
 * City_Comments_List_Activity (toggle a like), and any other value is Group_Comments_List_Activity
 * (go back).
 */
public final class ShareOrLikeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are matched exactly, and every other value, negatives
     * included, falls to the group branch.
     */
    public final int kind;
    public final androidx.fragment.app.FragmentActivity host;

    /**
     * Nothing ties kind to the runtime type of host, so a mismatched pair fails only when onClick
     * casts host and throws ClassCastException.
     */
    public ShareOrLikeClickListener(androidx.fragment.app.FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Valid only when kind is 0, so host must be a Main_Activity.
                final Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                // The progress view is shown before the short URL is generated, and
                // ShortUrlGenerator receives it.
                activity.shareProgress.setVisibility(View.VISIBLE);

                // The marker data is captured as strings once, so the short URL and the repost
                // request carry identical values.
                activity.sharePosId = String.valueOf(activity.selectedMarkerId);
                // selectedMarkerPosition must be non-null here. String.valueOf on a double gives
                // decimal text, e.g. latitude 55.79 becomes "55.79".
                activity.sharePosType = String.valueOf(activity.selectedMarkerType);
                activity.sharePosLat = String.valueOf(activity.selectedMarkerPosition.latitude);
                activity.sharePosLon = String.valueOf(activity.selectedMarkerPosition.longitude);

                // Type 9 must be tested before the < 30 branch, or it would be labelled a
                // stationary radar. Types that match no branch keep the text and title from the
                // previous share.
                if (activity.selectedMarkerType == 9) {
                    activity.shareText = activity.getResources().getString(R.string.share_police_stacion);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_stac_post);
                } else if (activity.selectedMarkerType < 30) {
                    activity.shareText = activity.getResources().getString(R.string.share_stac_radar);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_stac_camera);
                } else if (activity.selectedMarkerType == 30) {
                    activity.shareText = activity.getResources().getString(R.string.share_mobil_radar);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_camera);
                } else if (activity.selectedMarkerType == 40 || activity.selectedMarkerType == 45) {
                    activity.shareText = activity.getResources().getString(R.string.share_police_patrol);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_dps);
                } else if (activity.selectedMarkerType == 42) {
                    activity.shareText = activity.getResources().getString(R.string.share_moto_patrol);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_motobat);
                } else if (activity.selectedMarkerType == 50) {
                    activity.shareText = activity.getResources().getString(R.string.share_road_accident);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_dtp);
                } else if (activity.selectedMarkerType == 60) {
                    activity.shareText = activity.getResources().getString(R.string.share_height_control);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_vesi);
                } else if (activity.selectedMarkerType == 70) {
                    activity.shareText = activity.getResources().getString(R.string.share_road_repair);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_remont);
                } else if (activity.selectedMarkerType == 80) {
                    activity.shareText = activity.getResources().getString(R.string.share_txt_marker);
                    activity.shareTitle = activity.getResources().getString(R.string.marker_mobile_text);
                }

                // DeviceInfo.buildCodeB is called once for this call and again for the repost
                // form. Each request gets its own result from the same content resolver.
                new tat.example.ildar.seer.service.ShortUrlGenerator().generateShortUrl(activity, activity.shareProgress, tat.example.ildar.seer.service.DeviceInfo.buildCodeB(activity.getContentResolver()), activity.sharePosId, activity.sharePosType, activity.shareTitle, activity.sharePosLat, activity.sharePosLon, activity.shareText);
                // The repost request is sent alongside the share. RepostMarkerCallback does not
                // examine the result.
                Main_Activity.RepostMarker repostMarker = activity.new RepostMarker();
                // The repost form holds user_id plus the four strings captured above, so its id,
                // type and coordinates match those given to ShortUrlGenerator.
                okhttp3.MultipartBody.Builder repostForm = new okhttp3.MultipartBody.Builder();
                okhttp3.MultipartBody repostBody;
                repostForm.setType(okhttp3.MultipartBody.FORM);
                repostForm.addFormDataPart("user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(activity.getContentResolver()));
                repostForm.addFormDataPart("pos_id", activity.sharePosId);
                repostForm.addFormDataPart("pos_type", activity.sharePosType);
                repostForm.addFormDataPart("pos_lat", activity.sharePosLat);
                repostForm.addFormDataPart("pos_lon", activity.sharePosLon);
                repostBody = repostForm.build();
                okhttp3.Request.Builder repostRequestBuilder = new okhttp3.Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "markers/repost_marker.php", repostRequestBuilder);
                repostRequestBuilder.method("POST", repostBody);
                okhttp3.Request repostRequest = repostRequestBuilder.build();
                // The call uses the client held by a new RepostMarker. enqueue returns at once, so
                // this listener finishes before the server replies.
                okhttp3.Call repostCall = repostMarker.client.newCall(repostRequest);
                repostCall.enqueue(new RepostMarkerCallback());
                break;
            }
            case 1: {
                // Valid only when kind is 1, so host must be a City_Comments_List_Activity.
                final City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
                activity.playClickSound();
                // commentId must hold an integer; otherwise parseInt throws NumberFormatException.
                int commentId = Integer.parseInt(activity.commentId);
                boolean liked = false;
                // A null likedCommentIds list means no comment is treated as liked yet.
                if (activity.likedCommentIds != null) {
                    // A linear scan that stops at the first match, so duplicate ids in the list
                    // give the same result as one.
                    for (int likedId : activity.likedCommentIds) {
                        if (likedId == commentId) {
                            liked = true;
                            break;
                        }
                    }
                }

                // An already liked comment is unliked. The count never drops below 0, and 0 is
                // shown as empty text.
                if (liked) {
                    activity.likeImage.setImageResource(R.drawable.like_gray);
                    activity.likeCountText.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));

                    // Examples: a count of 3 drops to 2 and shows "2", and 1 drops to 0 and shows
                    // empty text. At 0 the count is left alone and the text is not touched, but
                    // the unlike is still sent.
                    if (activity.likeCount > 0) {
                        activity.likeCount -= 1;

                        if (activity.likeCount == 0) {
                            activity.likeCountText.setText("");
                        } else activity.likeCountText.setText(String.valueOf(activity.likeCount));
                    }

                    // sendLike gets 0 to unlike and 1 to like. The thread starts only after that
                    // call.
                    activity.sendLike(0, activity.commentId);
                    // The runnable is built with mode 1 and the activity. Thread.start runs it off
                    // the calling thread, so it may run after onClick returns.
                    Thread likeThread = new Thread(new androidx.core.app.UnlikeOrProgressRunnable(1, activity));
                    likeThread.start();
                } else {
                    activity.likeImage.setImageResource(R.drawable.like_red);
                    activity.likeCountText.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
                    // The like path has no upper bound or zero case: e.g. a count of 4 becomes 5
                    // and shows "5", so this path never sets empty text.
                    activity.likeCount += 1;
                    activity.likeCountText.setText(String.valueOf(activity.likeCount));
                    activity.sendLike(1, activity.commentId);
                    // CommentLikedRunnable gets mode 2 and the activity, and runs on its own
                    // thread just as the unlike path does.
                    Thread likeThread = new Thread(new com.google.firebase.messaging.CommentLikedRunnable(2, activity));
                    likeThread.start();
                }
                break;
            }
            default: {
                // Reached for every kind other than 0 and 1, so host must be a
                // Group_Comments_List_Activity.
                final Group_Comments_List_Activity activity = (Group_Comments_List_Activity) host;
                activity.playClickSound();
                // The returnToGroup flag is passed through to ReturnToMessagesRunnable unchanged.
                if (activity.returnToGroup) activity.runOnUiThread(new tat.example.ildar.seer.groups.ReturnToMessagesRunnable(activity, true));
                else activity.runOnUiThread(new tat.example.ildar.seer.groups.ReturnToMessagesRunnable(activity, false));
            }
        }
    }
}
