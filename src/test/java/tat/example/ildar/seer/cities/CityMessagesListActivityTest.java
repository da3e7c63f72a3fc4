/*
 * Exercises the city chat screen under Robolectric against a backend run by Backend.start():
 * paging, the VIP tab and range seek bar locked behind premium or a rewarded ad, the row menu for
 * deleting, reporting and blocking, reloading on return, and the terms gate before writing.
 * Messages are seeded through post(), which calls the backend directly, and open() starts the
 * activity and waits until its loading flag clears. The message list is a static field of the
 * activity, so assertions read it only after loaded() returns; teardown destroys the activity,
 * stops the backend and forgets recorded purchases.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.ProductId;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/** The city chat and its premium, rewarded-ad, block and reload rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityMessagesListActivityTest {
    /**
     * Author id for messages that are not the device's own; myId() gives the device's id.
     */
    static final String OTHER = "5550001";
    private ActivityController<City_Messages_List_Activity> controller;
    private City_Messages_List_Activity activity;

    /** Posts a message to the city chat as userId, at Kazan's centre. */
    static String post(String userId, String text, String vip) throws Exception {
        // Posts at the same point and radius that open() uses, passing the backend's base URL as
        // media server; returns "mes_id" from the first object of the answer.
        String answer = TestBackend.post("cities/messages/create_message.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId).addFormDataPart("lat", "55.79").addFormDataPart("lon", "49.1")
                .addFormDataPart("radius", "2").addFormDataPart("text_message", text).addFormDataPart("vip_status", vip)
                .addFormDataPart("media_server", Backend.base()).build());
        return new org.json.JSONArray(answer).getJSONObject(0).getString("mes_id");
    }

    @Before
    public void start() throws Exception {
        Backend.start();
    }

    @After
    public void stop() throws Exception {
        // controller is still null when a test fails before open(), so the guard keeps teardown
        // from throwing and the backend still stops.
        if (controller != null) controller.pause().stop().destroy();
        Backend.stop();
        // Runs after each test because buyingPremiumOpensTheVipChatAndTheRange records a paid
        // subscription through the billing client, which would otherwise reach later tests.
        new tat.example.ildar.seer.menu.PayActivityRuTest().forgetPurchases();
    }

    private void open() throws Exception {
        Intent intent = new Intent().putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.1");
        controller = Robolectric.buildActivity(City_Messages_List_Activity.class, intent).setup();
        activity = controller.get();
        loaded();
    }

    private void loaded() throws Exception {
        // Tests call this after every action that reloads the chat, so they read the list only
        // once loading has ended.
        TestBackend.until(() -> !activity.isLoading);
    }

    private String myId() {
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(org.robolectric.RuntimeEnvironment
                .getApplication().getContentResolver());
    }

    private View row(int position) {
        // Builds the row view from the adapter directly, without laying out the list, so any
        // position can be checked.
        return activity.adapter.getView(position, null, activity.listView);
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void chooseItem(int item) {
        ListView items = latestDialog().getListView();
        // Clicks one entry of the latest dialog's list as a tap would, so the menu's item handler
        // runs.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private static void idle() {
        // Runs the main looper's pending tasks, such as dialog callbacks and pager moves posted by
        // the activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void selectTab(int position) {
        TabLayout tabs = activity.findViewById(R.id.chatTabs);
        tabs.getTabAt(position).select();
    }

    @Test
    public void readsTheChatNewestFirstInPages() throws Exception {
        for (int i = 1; i <= 35; i++) post(OTHER, "m" + i, "0");
        open();
        // 35 posts give a first page of 30, newest first, leaving 35 − 30 = 5 remaining.
        assertEquals(30, City_Messages_List_Activity.messageList.size());
        assertEquals("m35", City_Messages_List_Activity.messageList.get(0).text);
        assertEquals(5, activity.remaining);

        // Scrolling near the end asks for the older ones.
        activity.listView.setSelection(29);
        // Measuring and laying out the list after selecting position 29 makes it report the
        // scroll, which requests the next page.
        activity.listView.measure(720, 1280);
        activity.listView.layout(0, 0, 720, 1280);
        TestBackend.until(() -> City_Messages_List_Activity.messageList.size() == 35);
        assertEquals("m1", City_Messages_List_Activity.messageList.get(34).text);
    }

    @Test
    public void anEmptyChatSaysSo() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.no_messages_text), activity.emptyView.getText().toString());
    }

    @Test
    public void vipTabAndRangeStayLockedWithoutPremium() throws Exception {
        post(OTHER, "vip", "1");
        open();
        selectTab(1);
        AlertDialog dialog = latestDialog();
        // Without premium the tab switch is refused: a dialog shows and chatType stays "0".
        assertEquals("0", activity.chatType);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, activity.pager.getCurrentItem());

        SeekBar range = activity.findViewById(R.id.rangeSeekBar);
        range.setProgress(5);
        // A locked seek bar is put back to 2 when set higher, and the range dialog is shown.
        assertEquals(2, range.getProgress());
        assertEquals(2, activity.range);
        assertTrue(activity.rangeDialogShown);
        // The range dialog's button closes it, so the next locked drag asks again.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(activity.rangeDialogShown);

        // Pay_Activity_Ru answering without payment leaves both locked.
        activity.findViewById(R.id.buyPremiumButton).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null);
        // The chat is paused and resumed as on returning from the paywall; premium and the range
        // must stay locked afterward.
        controller.pause().resume();
        assertFalse(activity.premium);
        assertFalse(activity.rangeUnlocked);
    }

    @Test
    public void buyingPremiumOpensTheVipChatAndTheRange() throws Exception {
        post(OTHER, "vip", "1");
        open();
        activity.findViewById(R.id.buyPremiumButton).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Pay_Activity_Ru.class.getName(), pay.getComponent().getClassName());
        controller.pause().stop();
        // The subscription is bought (the billing stand-in lists it); the paywall shows it and is closed.
        RuStorePayClient.Companion.getInstance().getPurchaseInteractor().recordPaid(new ProductId("1_month_subscribe_150_rustore"));
        // The paywall is opened with the very intent the chat started, so its result can be handed
        // back to the chat through receiveResult below.
        Pay_Activity_Ru paywall = Robolectric.buildActivity(Pay_Activity_Ru.class, pay).setup().get();
        idle();
        paywall.findViewById(R.id.buttonBack).performClick();
        shadowOf(activity).receiveResult(pay, shadowOf(paywall).getResultCode(), shadowOf(paywall).getResultIntent());
        // Restarting and resuming the chat reloads it with premium now in force.
        controller.restart().resume();
        loaded();

        selectTab(1);
        loaded();
        assertEquals("1", activity.chatType);
        assertEquals("vip", City_Messages_List_Activity.messageList.get(0).text);
        ((SeekBar) activity.findViewById(R.id.rangeSeekBar)).setProgress(5);
        assertEquals(5, activity.range);
    }

    @Test
    public void aRewardedAdOpensTheRangeUntilItExpires() throws Exception {
        open();
        // The watch button can act only once the rewarded ad has loaded.
        TestBackend.until(() -> activity.rewardedAd != null);
        activity.findViewById(R.id.watchAdButton).performClick();
        // After the ad's dialog is dismissed and the looper idles, the range must be unlocked.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(activity.rangeUnlocked);
        SeekBar range = activity.findViewById(R.id.rangeSeekBar);
        range.setProgress(7);
        assertEquals(7, activity.range);
        loaded();

        // A day later the range is locked again.
        activity.preferences.edit().putLong("expiredMilliseconds", System.currentTimeMillis() - 25L * 60 * 60 * 1000).apply();
        controller.pause().stop().destroy();
        open();
        assertFalse(activity.rangeUnlocked);
    }

    @Test
    public void opensAMessageWithItsComments() throws Exception {
        String id = post(OTHER, "привет", "0");
        open();
        row(0).findViewById(R.id.message).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(City_Comments_List_Activity.class.getName(), comments.getComponent().getClassName());
        assertEquals(id, comments.getStringExtra("messageid"));
    }

    @Test
    public void deletesOnesOwnMessage() throws Exception {
        post(OTHER, "чужое", "0");
        // The own message is posted last, so it is row 0, where menu entry 0 deletes it.
        post(myId(), "своё", "0");
        open();
        row(0).findViewById(R.id.menu).performClick();
        chooseItem(0);
        TestBackend.until(() -> activity.getString(R.string.toast_del_message_sended_text).equals(ShadowToast.getTextOfLatestToast()));
        loaded();
        assertEquals(1, City_Messages_List_Activity.messageList.size());
        assertEquals("чужое", City_Messages_List_Activity.messageList.get(0).text);
    }

    @Test
    public void reportsAMessage() throws Exception {
        post(OTHER, "спам", "0");
        open();
        row(0).findViewById(R.id.menu).performClick();
        // For another author's message, menu entry 0 reports it instead of deleting.
        chooseItem(0);
        TestBackend.until(() -> activity.getString(R.string.toast_report_message_sended_text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBlockedAuthorsRowSaysSoAndItsMenuUnblocks() throws Exception {
        post(OTHER, "от него", "0");
        post("5550002", "от другого", "0");
        open();
        // Row 0 is the newest message, by 5550002; menu entry 1 blocks its author.
        row(0).findViewById(R.id.menu).performClick();
        chooseItem(1);
        loaded();
        assertTrue(activity.preferences.getStringSet("blockuserid", null).contains("5550002"));
        assertEquals(activity.getString(R.string.blocked_message_text), ((TextView) row(0).findViewById(R.id.author)).getText().toString());
        // A blocked author's row stays in the list but shows the blocked text as author and an
        // empty message.
        assertEquals("", ((TextView) row(0).findViewById(R.id.message)).getText().toString());
        assertEquals("от него", ((TextView) row(1).findViewById(R.id.message)).getText().toString());

        row(0).findViewById(R.id.menu).performClick();
        // For a blocked author, entry 1 of the same menu reads as unblock.
        assertEquals(activity.getString(R.string.unblock_user_button), latestDialog().getListView().getAdapter().getItem(1));
        chooseItem(1);
        loaded();
        assertFalse(activity.preferences.getStringSet("blockuserid", null).contains("5550002"));
        assertEquals("от другого", ((TextView) row(0).findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void theChatReloadsWhenTheUserComesBack() throws Exception {
        post(OTHER, "первое", "0");
        open();
        row(0).findViewById(R.id.message).performClick();
        // Opening the comments leaves the chat; pausing and stopping it mirrors the user being on
        // the comments screen.
        controller.pause().stop();
        post("5550002", "новое", "0");
        // Coming back through restart and resume reloads the chat, picking up the message posted
        // meanwhile.
        controller.restart().resume();
        loaded();
        assertEquals(2, City_Messages_List_Activity.messageList.size());
        assertEquals("новое", City_Messages_List_Activity.messageList.get(0).text);
    }

    @Test
    public void writingNeedsTheTermsAccepted() throws Exception {
        open();
        activity.findViewById(R.id.writeButton).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        // Without accepted terms the write button shows the terms dialog, whose button opens the
        // terms screen instead of the writer.
        terms.findViewById(R.id.button).performClick();
        assertEquals(tat.example.ildar.seer.menu.Terms_Of_Use_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.writeButton).performClick();
        AlertDialog dialog = latestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkAgreement)).setChecked(true);
        // Ticking the agreement and confirming stores termsofuse as 1 and starts the writer with
        // the chat's VIP status and coordinates.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, activity.preferences.getInt("termsofuse", 0));
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(City_Create_Message_Activity.class.getName(), write.getComponent().getClassName());
        assertEquals("0", write.getStringExtra("vip_status"));
        assertEquals("55.79", write.getStringExtra("lat"));
    }

    /** Offline the chat's wait ends, showing it empty. */
    @Test
    public void offlineTheLoadingEnds() throws Exception {
        // With the backend stopped before opening, the load fails, and loading must still end with
        // the empty view showing.
        Backend.stop();
        open();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
