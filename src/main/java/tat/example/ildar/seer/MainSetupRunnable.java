/*
 * Runs the main screen's one-pass setup on a Main_Activity, writing every result into that
 * activity's fields for later code to read. It updates the launch counter and flags in the
 * "mysettings" preferences, binds dozens of views and wires their click listeners. It then
 * prepares sounds, text-to-speech, notification channels and the bottom sheet, and handles any
 * link in the launching intent last. Views must be bound before listeners are attached and before
 * setupAfterViews runs. Listener wiring is skipped while the activity is finishing, and several
 * listener classes are reused with a different int argument on different views.
 */
package tat.example.ildar.seer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mobile.ads.impl.SmallImageUploadFailedRunnable;
import com.yandex.mobile.ads.impl.NoSpeechEngineRunnable;
import com.yandex.mobile.ads.impl.ProfileButtonClickListener;
import com.yandex.mobile.ads.impl.SpeedClickListener;

import java.util.ArrayList;
import java.util.Objects;

public final class MainSetupRunnable implements Runnable {
    /**
     * The activity that receives every field this setup assigns. Nothing else is stored in the
     * runnable.
     */
    public final Main_Activity activity;

    public MainSetupRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The preferences object is kept on the activity, so the reads below and any later code
        // share the same store.
        activity.settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // Launch counter: a stored 4 becomes 5 and is written back. With no key yet, the count
        // starts at 1, so the first launch saves 1.
        if (activity.settings.contains("start")) {
            activity.startCount = activity.settings.getInt("start", 0) + 1;
        } else {
            activity.startCount = 1;
        }
        activity.saveInt(activity.startCount, "start");
        // When tellfriends exists it is loaded. Otherwise false is written so the key exists from
        // the next launch on, and the field keeps the value it already had.
        if (activity.settings.contains("tellfriends")) {
            activity.tellFriends = activity.settings.getBoolean("tellfriends", false);
        } else {
            activity.saveBoolean("tellfriends", false);
        }
        // likeapp and likeappsuccessful are only read, never created here. When a key is absent,
        // its field keeps its previous value.
        if (activity.settings.contains("likeapp")) {
            activity.likeApp = activity.settings.getBoolean("likeapp", false);
        }
        if (activity.settings.contains("likeappsuccessful")) {
            activity.likeAppSuccessful = activity.settings.getBoolean("likeappsuccessful", false);
        }
        // Views are looked up before any listener is attached, because the wiring below calls
        // setOnClickListener on these fields. findViewById returns null for an ID that is not in
        // the current layout, and that wiring would then throw NullPointerException.
        activity.signImageView = activity.findViewById(R.id.signImageView);
        activity.addSignImageView = activity.findViewById(R.id.addSignImageView);
        activity.notifiImageView = activity.findViewById(R.id.notifiImageView);
        activity.buttonMenu = activity.findViewById(R.id.buttonMenu);
        activity.buttonDps = activity.findViewById(R.id.buttonDps);
        activity.buttonCamera = activity.findViewById(R.id.buttonCamera);
        activity.buttonGroups = activity.findViewById(R.id.buttonGroups);
        activity.buttonLocation = activity.findViewById(R.id.buttonLocation);
        activity.buttonZoomIn = activity.findViewById(R.id.buttonZoomIn);
        activity.buttonZoomOut = activity.findViewById(R.id.buttonZoomOut);
        activity.buttonLayers = activity.findViewById(R.id.buttonLayers);
        activity.buttonUserCount = activity.findViewById(R.id.buttonUserCount);
        activity.buttonRezhim = activity.findViewById(R.id.buttonRezhim);
        activity.buttonSettings = activity.findViewById(R.id.buttonSettings);
        activity.buttonFilter = activity.findViewById(R.id.buttonFilter);
        activity.buttonAccept = activity.findViewById(R.id.buttonAccept);
        activity.buttonDecline = activity.findViewById(R.id.buttonDecline);
        activity.buttonProfile = activity.findViewById(R.id.buttonProfile);
        activity.buttonMedal = activity.findViewById(R.id.buttonMedal);
        activity.buttonTilt = activity.findViewById(R.id.buttonTilt);
        activity.buttonQuestion = activity.findViewById(R.id.buttonQuestion);
        activity.speedTextView = activity.findViewById(R.id.speedTextView);
        activity.distanceTextView = activity.findViewById(R.id.distanceTextView);
        activity.distanceDesignTextView = activity.findViewById(R.id.distanceDesignTextView);
        activity.testTextView = activity.findViewById(R.id.testTextView);
        activity.avtoDoriaTextView = activity.findViewById(R.id.avtoDoriaTextView);
        activity.avtoUraganTextView = activity.findViewById(R.id.avtoUraganTextView);
        activity.coordinatorLayout = activity.findViewById(R.id.coordinator);
        // MediaPlayer.create prepares the beeper sound at once and returns null if it cannot.
        activity.beeperPlayer = MediaPlayer.create(activity, R.raw.beeper);
        // The pool allows at most 10 simultaneous streams. Its load listener is registered before
        // the load calls, so it is already in place when the asynchronous loads finish.
        activity.soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        activity.soundPool.setOnLoadCompleteListener(new MainSoundLoadListener(activity));
        // load returns sample IDs right away, but a sample can only be played after the load
        // listener has been told it finished loading.
        activity.clickSoundId = activity.soundPool.load(activity, R.raw.click, 1);
        activity.alertSoundId = activity.soundPool.load(activity, R.raw.alert, 1);
        // A finishing activity gets none of these button and text listeners.
        if (!activity.isFinishing()) {
            // Each view gets its own listener instance. The int passed to a listener class selects
            // one of its modes, so the same class can appear again with another value.
            ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.DetailsToggleClickListener purchaseCreationToggleClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.DetailsToggleClickListener(1, activity);
            activity.buttonDps.setOnClickListener(purchaseCreationToggleClickListener);
            PurchaseClickListener purchaseClickListener = new PurchaseClickListener(activity, 0);
            activity.buttonCamera.setOnClickListener(purchaseClickListener);
            ChatOrPaywallClickListener chatOrPaywallClickListener = new ChatOrPaywallClickListener(activity, 0);
            activity.buttonGroups.setOnClickListener(chatOrPaywallClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptSendClickListener receiptClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptSendClickListener(1, activity);
            activity.buttonMenu.setOnClickListener(receiptClickListener);
            PayTermsClickListener locationClickListener = new PayTermsClickListener(activity, 0);
            activity.buttonLocation.setOnClickListener(locationClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptRetryClickListener mapClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptRetryClickListener(1, activity);
            activity.buttonZoomIn.setOnClickListener(mapClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptCloseClickListener sheetClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptCloseClickListener(1, activity);
            activity.buttonZoomOut.setOnClickListener(sheetClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.receipt.success.SuccessReceiptCloseClickListener layersClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.receipt.success.SuccessReceiptCloseClickListener(1, activity);
            activity.buttonLayers.setOnClickListener(layersClickListener);
            // UserCountClickListener takes no mode argument, unlike most listeners here.
            UserCountClickListener userCountClickListener = new UserCountClickListener(activity);
            activity.buttonUserCount.setOnClickListener(userCountClickListener);
            // PanelClickListener is built with 1 here and with 0 for ava8 further down, so the
            // settings button and that avatar use different modes of one class.
            PanelClickListener panelClickListener = new PanelClickListener(activity, 1);
            activity.buttonSettings.setOnClickListener(panelClickListener);
            com.google.android.exoplayer2.ui.FilterOrReportClickListener filterClickListener = new com.google.android.exoplayer2.ui.FilterOrReportClickListener(2, activity);
            activity.buttonFilter.setOnClickListener(filterClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ConsentLinkClickListener multiActionClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ConsentLinkClickListener(1, activity);
            activity.buttonRezhim.setOnClickListener(multiActionClickListener);
            com.yandex.mobile.ads.impl.TiltOrDeleteClickListener tiltClickListener = new com.yandex.mobile.ads.impl.TiltOrDeleteClickListener(1, activity);
            activity.buttonTilt.setOnClickListener(tiltClickListener);
            ActionClickListener actionClickListener = new ActionClickListener(activity, 0);
            activity.buttonAccept.setOnClickListener(actionClickListener);
            FeedNavigationClickListener feedNavigationClickListener = new FeedNavigationClickListener(activity, 0);
            activity.buttonDecline.setOnClickListener(feedNavigationClickListener);
            PermissionOrMedalClickListener permissionOrMedalClickListener = new PermissionOrMedalClickListener(activity, 0);
            activity.buttonMedal.setOnClickListener(permissionOrMedalClickListener);
            // The profile button and the speed text each get their own listener with mode 1.
            ProfileButtonClickListener profileButtonListener = new ProfileButtonClickListener(1, activity);
            activity.buttonProfile.setOnClickListener(profileButtonListener);
            SpeedClickListener speedClickListener = new SpeedClickListener(1, activity);
            activity.speedTextView.setOnClickListener(speedClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.BackToPurchaseClickListener resultClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.BackToPurchaseClickListener(1, activity);
            activity.distanceTextView.setOnClickListener(resultClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.GetReceiptClickListener questionClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.GetReceiptClickListener(1, activity);
            activity.buttonQuestion.setOnClickListener(questionClickListener);
        }
        // runOnUiThread runs the task immediately when this runnable is already on the UI thread,
        // and otherwise queues it and lets setup continue.
        activity.runOnUiThread(new com.yandex.div.internal.util.RefreshOrCloseRunnable(2, activity));
        // Text-to-speech is only set up when the Google TTS engine is installed
        if (!activity.isFinishing()) {
            // getPackageInfo throws NameNotFoundException when that engine package is not
            // installed, which sends control to the catch below.
            PackageManager packageManager = activity.getPackageManager();
            try {
                packageManager.getPackageInfo("com.google.android.tts", 0);
                TtsInitListener ttsInitListener = new TtsInitListener(activity);
                // The engine name ties the TextToSpeech instance to that same package.
                // TtsInitListener is told the outcome once the asynchronous start completes.
                activity.textToSpeech = new TextToSpeech(activity, ttsInitListener, "com.google.android.tts");
            } catch (PackageManager.NameNotFoundException e) {
                // Without the engine, textToSpeech is not assigned by this run, and a task is
                // posted to the UI thread instead.
                activity.runOnUiThread(new NoSpeechEngineRunnable(1, activity));
            }
        }
        // setupAfterViews runs after the main buttons and texts are bound. The sheet and row views
        // bound further down are not yet assigned by this run when it executes.
        activity.setupAfterViews();
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        sb.append(activity.getPackageName());
        sb.append("/2131820559");
        Uri uri = Uri.parse(sb.toString());
        // Sonification content with alarm usage. Both channels play their sound under these
        // attributes.
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build();
        // NotificationChannel exists only from API 26, so older devices get no channels from this
        // block.
        if (Build.VERSION.SDK_INT >= 26) {
            com.google.android.exoplayer2.e.b();
            String str = activity.getResources().getString(R.string.title_support);
            NotificationChannel notificationChannel = com.google.android.exoplayer2.SupportChannel.create(str);
            com.google.android.exoplayer2.ChannelLights.enable(notificationChannel);
            com.google.android.exoplayer2.ChannelLightColor.setRed(notificationChannel);
            com.google.android.exoplayer2.ChannelVibration.enable(notificationChannel);
            // Sound and attributes are set before createNotificationChannel, because an app cannot
            // change a channel's sound once the channel exists. Creating an existing ID again
            // keeps the settings the user chose, so repeating this on each launch does not reset
            // them.
            notificationChannel.setSound(uri, attributes);
            notificationManager.createNotificationChannel(notificationChannel);
            com.google.android.exoplayer2.e.b();
            // The second channel repeats the same steps under another title and shares the sound
            // URI and attributes.
            str = activity.getResources().getString(R.string.title_event_channel);
            notificationChannel = com.google.android.exoplayer2.EventChannel.create(str);
            com.google.android.exoplayer2.ChannelLights.enable(notificationChannel);
            com.google.android.exoplayer2.ChannelLightColor.setRed(notificationChannel);
            com.google.android.exoplayer2.ChannelVibration.enable(notificationChannel);
            notificationChannel.setSound(uri, attributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Appends five fixed entries to the activity's list. Nothing here clears the list first,
        // so another run of this setup adds all five again.
        ArrayList idHashes = activity.idHashes;
        idHashes.add("BB49147A374B377E81C6CC063EA705AD");
        idHashes.add("9776ADEC9DFDEE7256FDF345A15DA224");
        idHashes.add("FB32F29BB77FFF23943DA67307F8E24F");
        idHashes.add("F219038E7CD721549DC26FF70551AF75");
        idHashes.add("8F31CA461692AE2F8CD800B6CE444A8D");
        // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
        // carry no BottomSheetBehavior, as happens outside a CoordinatorLayout. This call sits
        // outside the try at the end, so such a throw ends setup.
        activity.bottomSheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheet));
        // The sheet starts hidden until later code changes its state.
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        activity.nameSheet = activity.findViewById(R.id.nameSheet);
        activity.speedSheet = activity.findViewById(R.id.speedSheet);
        activity.timeSheet = activity.findViewById(R.id.timeSheet);
        activity.authorSheet = activity.findViewById(R.id.authorSheet);
        activity.acceptUserCountSheet = activity.findViewById(R.id.acceptUserCountSheet);
        TextView repostCount = activity.findViewById(R.id.repostCount);
        activity.iconImageView = activity.findViewById(R.id.iconImageView);
        activity.yesSheetButton = activity.findViewById(R.id.yesSheetButton);
        activity.commentSheetButton = activity.findViewById(R.id.commentSheetButton);
        activity.noSheetButton = activity.findViewById(R.id.noSheetButton);
        activity.addCommentSheetButton = activity.findViewById(R.id.addCommentSheetButton);
        activity.menuSheetButton = activity.findViewById(R.id.menuSheetButton);
        activity.shareSheetButton = activity.findViewById(R.id.shareSheetButton);
        activity.hashTagTextView = activity.findViewById(R.id.hashTagTextView);
        activity.groupNameTextView = activity.findViewById(R.id.groupNameTextView);
        activity.groupAvaImageView = activity.findViewById(R.id.groupAvaImageView);
        // Ten numbered rows of comment, time, author, avatar and context views are bound by ID.
        // The thirty author, avatar and context views get listeners below, so each of those IDs
        // must exist in the layout.
        activity.comment1 = activity.findViewById(R.id.comment1);
        activity.comment2 = activity.findViewById(R.id.comment2);
        activity.comment3 = activity.findViewById(R.id.comment3);
        activity.comment4 = activity.findViewById(R.id.comment4);
        activity.comment5 = activity.findViewById(R.id.comment5);
        activity.comment6 = activity.findViewById(R.id.comment6);
        activity.comment7 = activity.findViewById(R.id.comment7);
        activity.comment8 = activity.findViewById(R.id.comment8);
        activity.comment9 = activity.findViewById(R.id.comment9);
        activity.comment10 = activity.findViewById(R.id.comment10);
        activity.time1 = activity.findViewById(R.id.time1);
        activity.time2 = activity.findViewById(R.id.time2);
        activity.time3 = activity.findViewById(R.id.time3);
        activity.time4 = activity.findViewById(R.id.time4);
        activity.time5 = activity.findViewById(R.id.time5);
        activity.time6 = activity.findViewById(R.id.time6);
        activity.time7 = activity.findViewById(R.id.time7);
        activity.time8 = activity.findViewById(R.id.time8);
        activity.time9 = activity.findViewById(R.id.time9);
        activity.time10 = activity.findViewById(R.id.time10);
        activity.author1 = activity.findViewById(R.id.author1);
        activity.author2 = activity.findViewById(R.id.author2);
        activity.author3 = activity.findViewById(R.id.author3);
        activity.author4 = activity.findViewById(R.id.author4);
        activity.author5 = activity.findViewById(R.id.author5);
        activity.author6 = activity.findViewById(R.id.author6);
        activity.author7 = activity.findViewById(R.id.author7);
        activity.author8 = activity.findViewById(R.id.author8);
        activity.author9 = activity.findViewById(R.id.author9);
        activity.author10 = activity.findViewById(R.id.author10);
        activity.ava1 = activity.findViewById(R.id.ava1);
        activity.ava2 = activity.findViewById(R.id.ava2);
        activity.ava3 = activity.findViewById(R.id.ava3);
        activity.ava4 = activity.findViewById(R.id.ava4);
        activity.ava5 = activity.findViewById(R.id.ava5);
        activity.ava6 = activity.findViewById(R.id.ava6);
        activity.ava7 = activity.findViewById(R.id.ava7);
        activity.ava8 = activity.findViewById(R.id.ava8);
        activity.ava9 = activity.findViewById(R.id.ava9);
        activity.ava10 = activity.findViewById(R.id.ava10);
        activity.context1 = activity.findViewById(R.id.context1);
        activity.context2 = activity.findViewById(R.id.context2);
        activity.context3 = activity.findViewById(R.id.context3);
        activity.context4 = activity.findViewById(R.id.context4);
        activity.context5 = activity.findViewById(R.id.context5);
        activity.context6 = activity.findViewById(R.id.context6);
        activity.context7 = activity.findViewById(R.id.context7);
        activity.context8 = activity.findViewById(R.id.context8);
        activity.context9 = activity.findViewById(R.id.context9);
        activity.context10 = activity.findViewById(R.id.context10);
        // Posted to the UI thread only after all sheet and row views are assigned.
        activity.runOnUiThread(new SmallImageUploadFailedRunnable(2, activity));
        BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
        // The callback is registered on the behavior stored in the activity, so later state
        // changes of the bottom sheet reach MainSheetCallback.
        MainSheetCallback bottomSheetCallback = new MainSheetCallback(activity);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        // Finishing is checked again, so a finishing activity gets none of the sheet and row
        // listeners.
        if (!activity.isFinishing()) {
            BottomSheetClickListener commentSheetClickListener = new BottomSheetClickListener(activity, 1);
            activity.commentSheetButton.setOnClickListener(commentSheetClickListener);
            ShareClickListener shareClickListener = new ShareClickListener(activity, 1);
            activity.yesSheetButton.setOnClickListener(shareClickListener);
            com.google.android.material.textfield.MarkerGoneClickListener noSheetClickListener = new com.google.android.material.textfield.MarkerGoneClickListener(1, activity);
            activity.noSheetButton.setOnClickListener(noSheetClickListener);
            AddCommentOrProfileClickListener addCommentClickListener = new AddCommentOrProfileClickListener(activity, 0);
            activity.addCommentSheetButton.setOnClickListener(addCommentClickListener);
            MarkerInfoClickListener markerInfoClickListener = new MarkerInfoClickListener(activity, 0);
            activity.menuSheetButton.setOnClickListener(markerInfoClickListener);
            ShareOrLikeClickListener shareSheetClickListener = new ShareOrLikeClickListener(activity, 0);
            activity.shareSheetButton.setOnClickListener(shareSheetClickListener);
            ModeClickListener modeClickListener = new ModeClickListener(activity, 0);
            activity.hashTagTextView.setOnClickListener(modeClickListener);
            LikeClickListener likeClickListener = new LikeClickListener(activity, 0);
            activity.groupNameTextView.setOnClickListener(likeClickListener);
            // ShareClickListener uses 0 here and 1 on yesSheetButton above, so the group avatar
            // and the yes button run different modes.
            ShareClickListener groupAvaClickListener = new ShareClickListener(activity, 0);
            activity.groupAvaImageView.setOnClickListener(groupAvaClickListener);
            ButtonClickListener buttonClickListener = new ButtonClickListener(activity, 0);
            activity.authorSheet.setOnClickListener(buttonClickListener);
            // Row listeners reuse classes with different modes. For example,
            // MainButtonClickListener uses 1 on author1 and 0 on context6, and
            // FragmentClickListener uses 1 on author3 and 0 on context7. Changing one mode value
            // therefore affects only that one view.
            MainButtonClickListener mainButtonClickListener = new MainButtonClickListener(activity, 1);
            activity.author1.setOnClickListener(mainButtonClickListener);
            MainPanelClickListener author2ClickListener = new MainPanelClickListener(activity, 0);
            activity.author2.setOnClickListener(author2ClickListener);
            FragmentClickListener fragmentClickListener = new FragmentClickListener(activity, 1);
            activity.author3.setOnClickListener(fragmentClickListener);
            MainSectionClickListener mainSectionClickListener = new MainSectionClickListener(activity, 1);
            activity.author4.setOnClickListener(mainSectionClickListener);
            MainMenuClickListener mainMenuClickListener = new MainMenuClickListener(activity, 1);
            activity.author5.setOnClickListener(mainMenuClickListener);
            MainOptionClickListener mainOptionClickListener = new MainOptionClickListener(activity, 1);
            activity.author6.setOnClickListener(mainOptionClickListener);
            AddCommentOrProfileClickListener author7ClickListener = new AddCommentOrProfileClickListener(activity, 1);
            activity.author7.setOnClickListener(author7ClickListener);
            MarkerInfoClickListener author8ClickListener = new MarkerInfoClickListener(activity, 1);
            activity.author8.setOnClickListener(author8ClickListener);
            ModeClickListener author9ClickListener = new ModeClickListener(activity, 1);
            activity.author9.setOnClickListener(author9ClickListener);
            LikeClickListener author10ClickListener = new LikeClickListener(activity, 1);
            activity.author10.setOnClickListener(author10ClickListener);
            com.google.android.material.textfield.AvatarOrPictureClickListener ava1ClickListener = new com.google.android.material.textfield.AvatarOrPictureClickListener(1, activity);
            activity.ava1.setOnClickListener(ava1ClickListener);
            ButtonClickListener ava2ClickListener = new ButtonClickListener(activity, 1);
            activity.ava2.setOnClickListener(ava2ClickListener);
            ru.rustore.sdk.pay.internal.presentation.ui.bank.BankActionClickListener bankActionClickListener = new ru.rustore.sdk.pay.internal.presentation.ui.bank.BankActionClickListener(1, activity);
            activity.ava3.setOnClickListener(bankActionClickListener);
            GroupCommentsClickListener groupCommentsClickListener = new GroupCommentsClickListener(activity, 0);
            activity.ava4.setOnClickListener(groupCommentsClickListener);
            SectionClickListener sectionClickListener = new SectionClickListener(activity, 0);
            activity.ava5.setOnClickListener(sectionClickListener);
            com.yandex.div.internal.widget.AvatarOrImageClickListener ava6ClickListener = new com.yandex.div.internal.widget.AvatarOrImageClickListener(activity, 2);
            activity.ava6.setOnClickListener(ava6ClickListener);
            ProfileClickListener profileClickListener = new ProfileClickListener(activity, 0);
            activity.ava7.setOnClickListener(profileClickListener);
            PanelClickListener ava8ClickListener = new PanelClickListener(activity, 0);
            activity.ava8.setOnClickListener(ava8ClickListener);
            com.yandex.div.core.view2.errors.NinthAvatarClickListener ava9ClickListener = new com.yandex.div.core.view2.errors.NinthAvatarClickListener(1, activity);
            activity.ava9.setOnClickListener(ava9ClickListener);
            // RefreshClickListener and ChangeTypeClickListener take only the activity, with no
            // mode argument.
            RefreshClickListener refreshClickListener = new RefreshClickListener(activity);
            activity.ava10.setOnClickListener(refreshClickListener);
            MainOrPrivacyClickListener mainOrPrivacyClickListener = new MainOrPrivacyClickListener(activity, 0);
            activity.context1.setOnClickListener(mainOrPrivacyClickListener);
            ChangeTypeClickListener changeTypeClickListener = new ChangeTypeClickListener(activity);
            activity.context2.setOnClickListener(changeTypeClickListener);
            MenuClickListener menuClickListener = new MenuClickListener(activity, 0);
            activity.context3.setOnClickListener(menuClickListener);
            GroupCreateClickListener groupCreateClickListener = new GroupCreateClickListener(activity, 0);
            activity.context4.setOnClickListener(groupCreateClickListener);
            BottomSheetClickListener bottomSheetClickListener = new BottomSheetClickListener(activity, 0);
            activity.context5.setOnClickListener(bottomSheetClickListener);
            MainButtonClickListener context6ClickListener = new MainButtonClickListener(activity, 0);
            activity.context6.setOnClickListener(context6ClickListener);
            FragmentClickListener context7ClickListener = new FragmentClickListener(activity, 0);
            activity.context7.setOnClickListener(context7ClickListener);
            MainSectionClickListener context8ClickListener = new MainSectionClickListener(activity, 0);
            activity.context8.setOnClickListener(context8ClickListener);
            MainMenuClickListener context9ClickListener = new MainMenuClickListener(activity, 0);
            activity.context9.setOnClickListener(context9ClickListener);
            MainOptionClickListener context10ClickListener = new MainOptionClickListener(activity, 0);
            activity.context10.setOnClickListener(context10ClickListener);
        }
        // Link handling comes last, so the early return below skips only the link steps and never
        // the setup above.
        try {
            // With no data in the launching intent, nothing here runs and intentDataValid stays as
            // it was.
            Uri data = activity.getIntent().getData();
            if (data != null) {
                // Uri.getScheme returns null for a relative URI, and such data is ignored.
                if (data.getScheme() == null) {
                    return;
                }
                Log.d("urll2", String.valueOf(data.getSchemeSpecificPart()));
                // requireNonNull makes a null parse result throw NullPointerException. The catch
                // below handles only IllegalArgumentException.
                Objects.requireNonNull(Main_Activity.parseLink(data));
                // parseLink is called a second time. Its result goes to parsedLink, and linkType
                // is set to 2 for every link that has a scheme, before the scheme decides which
                // opener runs.
                String str = activity.parsedLink = Main_Activity.parseLink(data);
                activity.linkType = 2;
                Log.d("urll2", String.valueOf(str));
                // The comparison is exact and case-sensitive, so only "geo" and "https" open
                // anything. For example, an http link is parsed and stored, but neither opener is
                // called.
                boolean equals = data.getScheme().equals("geo");
                if (equals) {
                    activity.openGeoLink(data);
                } else {
                    boolean equals2 = data.getScheme().equals("https");
                    if (equals2) {
                        activity.openWebLink(data);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from parsing or opening marks the intent data invalid
            // instead of ending setup. Fields assigned before the throw keep their values.
            activity.intentDataValid = false;
        }
    }
}
