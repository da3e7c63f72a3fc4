package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * Shared click listener. b picks the branch and c must match the type that branch casts to.
 */
public final class b implements View.OnClickListener {
    public final int b;
    public final Object c;

    public b(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {

        switch (b) {
            case 0:
                f receiptFragment;

                AppCompatEditText lmSearchView;
                Editable editableSearchView;

                receiptFragment = (f) c;

                ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel) receiptFragment.W.getValue();

                lmSearchView = receiptFragment.a0;

                String query = null;

                // With no search view or no text, the query stays null and is passed as null.
                if (lmSearchView != null && (editableSearchView = lmSearchView.getText()) != null) {
                    query = editableSearchView.toString();
                }

                viewModel.c(query);

                break;
            case 1:
                Main_Activity addacc;
                addacc = (Main_Activity) c;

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

                smverbtn = (Group_HashTag_Map_Activity) c;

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

                plibs = (Pay_Activity_Ru) c;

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
