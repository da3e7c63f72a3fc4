package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * Shared click listener. kind picks the branch and target must match the type that branch casts to.
 */
public final class ReceiptSendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReceiptSendClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                ReceiptFragment receiptFragment;

                AppCompatEditText emailField;
                Editable emailText;

                receiptFragment = (ReceiptFragment) target;

                ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel viewModel = receiptFragment.viewModel.getValue();

                emailField = receiptFragment.emailField;

                String email = null;

                // With no e-mail field or no text, the e-mail stays null and is passed as null.
                if (emailField != null && (emailText = emailField.getText()) != null) {
                    email = emailText.toString();
                }

                viewModel.sendReceipt(email);

                break;
            case 1:
                Main_Activity addacc;
                addacc = (Main_Activity) target;

			    addacc.playClickSound();

                // openAddAccountOnMenu must be set before openScreen, so the form request exists
                // when the menu screen opens.
                if (addacc.menuEnabled) {
                    if (!addacc.menuOpened) {
                        //переходим в меню и сразу запускаем форму добавления аккаунта
                        addacc.openAddAccountOnMenu = true;

                        addacc.openScreen("menu");
                    } else {
                        //иначе просто открываем форму добавления
                        addacc.openAddAccountForm();
                    }
                }
                else {
                    //иначе просто открываем форму добавления
                    addacc.openAddAccountForm();
                }
                break;
            case 2:
                Group_HashTag_Map_Activity smverbtn;

                smverbtn = (Group_HashTag_Map_Activity) target;

                try {
                    // Cycles 3 -> 1 -> 2 -> 3. Modes 1 and 2 use map type 1 with the night or day
                    // style. Mode 3 uses type 4 without setting a style. Other values change
                    // nothing. mapMode is assigned before the map calls, so it still advances if
                    // map is null and the NullPointerException is swallowed.
                    if (smverbtn.mapMode == 3) {
                        //переключаем на обычную карту с ночным стилем
                        smverbtn.mapMode = 1;
                        //установим вариант отображения карты
                        smverbtn.map.setMapType(1);
                        //установим стиль карты
                        smverbtn.map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(smverbtn, R.raw.night_style_json));
                    } else if (smverbtn.mapMode == 1) {
                        //установим следующий режим: обычная карта с дневным стилем
                        smverbtn.mapMode = 2;
                        smverbtn.map.setMapType(1);
                        smverbtn.map.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(smverbtn, R.raw.day_style_json));
                    } else if (smverbtn.mapMode == 2) {
                        //установим следующий режим "гибрид"
                        smverbtn.mapMode = 3;
                        //установим вариант отображения карты
                        smverbtn.map.setMapType(4);
                    }
                }
                catch (NullPointerException ex) {}

                break;
            default:
                // переходим на годовой тариф
                Pay_Activity_Ru plibs;

                plibs = (Pay_Activity_Ru) target;

                plibs.playClickSound();

                plibs.yearOptionView.setBackgroundResource(R.drawable.paywall_variant_select);

                plibs.titleView.setBackgroundResource(R.drawable.paywall_green_title);

                // 12 marks the yearly plan. The year option is highlighted and the month option is
                // deselected together with it.
                plibs.selectedPlan = 12;

                plibs.monthOptionView.setBackgroundResource(R.drawable.paywall_variant_non_select);

                // текст для кнопки
                plibs.payButton.setText(plibs.getResources().getString(R.string.activate_premium_text_1year));

                // текст базового условия для двух вариантов оплаты
                if (plibs.priceText != null) {
                    // обновляем текст
                    String term = plibs.getResources().getString(R.string.pay_terms_of_use_text_1) + " " + plibs.getResources().getString(R.string.pay_terms_of_use_text_1_add_year) + " " + plibs.priceText;

                    plibs.termsText.setText(term);
                }
                break;
        }
    }
}
