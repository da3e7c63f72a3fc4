package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GuideOkClickListener;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;

/**
 * Shared click listener. kind picks the branch and target must match the type that branch casts to.
 */
public final class ReceiptCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReceiptCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                ReceiptFragment fragment;

                fragment = (ReceiptFragment) target;

                ReceiptViewModel viewModel = fragment.viewModel.getValue();

                // The sheet may be null, and it is dismissed only when it is present.
                BottomSheetDialogFragment sheet = viewModel.router.navigator.bottomSheet;
                if (sheet != null) {
                    sheet.dismiss();
                }

                break;
            case 1:
                Main_Activity sm;

                sm = (Main_Activity) target;

                try {
			        sm.playClickSound();
                    //отдаляем карту
			        {
                        com.google.android.gms.maps.CameraUpdate zoomOut = com.google.android.gms.maps.CameraUpdateFactory.zoomOut();

                        // Set before map.animateCamera, so the flag is already true by the time
                        // cameraCallback runs.
                        sm.cameraMovedByApp = true;

                        sm.map.animateCamera(zoomOut, sm.cameraCallback);

                        sm.cameraMovedByUser = false;
                        sm.followLocation = true;
                        //разрешим обновлять карту по местоположению
                    }
                } catch (NullPointerException ex) {}

                // Runs even when a null map skipped the zoom.
                sm.updateUi();

                break;
            default:
                Group_HashTag_Map_Activity thashmape;

                thashmape = (Group_HashTag_Map_Activity) target;

                // компонуем диалоговое окно с инструкцией
		        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(thashmape);

                // Shows the hashtag map instructions. OK is handled by GuideOkClickListener bound
                // to this activity.
                builder.setTitle(R.string.title_userguide);

                String info = thashmape.getResources().getString(R.string.alert_instruction_hashtag_map);

                // передаем текст
                builder.setMessage(info);

                builder.setPositiveButton (R.string.ok_button_text, new GuideOkClickListener(thashmape));

                androidx.appcompat.app.AlertDialog alertforselectloc = builder.create();
                alertforselectloc.show();

                break;
        }
    }
}
