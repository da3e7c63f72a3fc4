package tat.example.ildar.seer.menu;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptSendClickListener;
import tat.example.ildar.seer.ActionClickListener;
import tat.example.ildar.seer.ChatOrPaywallClickListener;
import tat.example.ildar.seer.PayTermsClickListener;
import tat.example.ildar.seer.PurchaseClickListener;
import tat.example.ildar.seer.R;

/**
 * The RuStore paywall. On entry it asks for the user's purchases (PurchasesCheckCallback): an
 * existing subscription is shown and returned as "payStat" = 1; otherwise the two subscriptions
 * and their prices are shown. The user picks the month (selectedPlan 1) or the year (12) and buys
 * it (PurchaseClickListener); a completed purchase also returns "payStat" = 1.
 */
public class Pay_Activity_Ru extends AppCompatActivity {
    public static int NONE;
    public static int staticFlag;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;
    // true once the products and their prices have arrived
    public boolean billingReady;
    public int selectedPlan = 12;
    // the two prices, for the terms line under the pay button
    public String priceText;
    public TextView titleView, monthOptionView, yearOptionView, termsText;
    public Button payButton;
    public ProgressBar progressView;
    public final Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new PaySoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        titleView = findViewById(R.id.payTitle);
        monthOptionView = findViewById(R.id.monthOption);
        yearOptionView = findViewById(R.id.yearOption);
        payButton = findViewById(R.id.payButton);
        termsText = findViewById(R.id.termsText);
        progressView = findViewById(R.id.progressView);
        monthOptionView.setOnClickListener(new ChatOrPaywallClickListener(this, 1));
        yearOptionView.setOnClickListener(new ReceiptSendClickListener(3, this));
        payButton.setOnClickListener(new PurchaseClickListener(this, 2));
        findViewById(R.id.payTerms).setOnClickListener(new PayTermsClickListener(this, 1));
        findViewById(R.id.buttonBack).setOnClickListener(new ActionClickListener(this, 4));

        RuStorePayClient client = RuStorePayClient.Companion.getInstance();
        client.getPurchaseInteractor().getPurchases().addOnSuccessListener(new PurchasesCheckCallback(this, client));
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
    }

    public final void onPurchaseCompleted() {
        Toast.makeText(this, R.string.pay_success_toast, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
