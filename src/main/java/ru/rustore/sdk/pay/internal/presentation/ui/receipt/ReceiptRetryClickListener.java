package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.view.View;

import ru.rustore.sdk.pay.model.AppUserEmail;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptState;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/**
 * Shared click listener. kind picks the branch and target must match the type that branch casts to.
 */
public final class ReceiptRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReceiptRetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:

                ReceiptState.Error errorState;
                ReceiptFragment fragment;

                fragment = (ReceiptFragment) target;

                ReceiptViewModel viewModel = fragment.viewModel.getValue();

                Object value = viewModel.state.value;

                // Only the Error state leads to publishing Content, with the same email and null. In any
                // other state, the click does nothing.
                if (value instanceof ReceiptState.Error) {
                    errorState = (ReceiptState.Error) value;
                } else {
                    errorState = null;
                }

                if (errorState != null) {
                        BehaviorSubject<ReceiptState> publish = viewModel.state;
                        AppUserEmail appUserEmail = errorState.getEmail();
                        publish.emit(new ReceiptState.Content(appUserEmail, null));
                }

                break;
            case 1:
                Main_Activity smuser;

                smuser = (Main_Activity) target;

                try {
			        smuser.playClickSound();
                    //приближаем карту, если масштаб меньше 20
                    if (smuser.map.getCameraPosition().zoom < 20.0f) {
                        com.google.android.gms.maps.CameraUpdate zoomIn = com.google.android.gms.maps.CameraUpdateFactory.zoomIn();

                        // Set before map.animateCamera, so the flag is already true by the time
                        // cameraCallback runs.
                        smuser.cameraMovedByApp = true;

                        smuser.map.animateCamera(zoomIn, smuser.cameraCallback);

                        smuser.cameraMovedByUser = false;
                        smuser.followLocation = true;
                        //разрешим обновлять карту по местоположению
                    }
                } catch (NullPointerException ex) {}

                // Runs even when a null map skipped the zoom.
                smuser.updateUi();

                break;
            default:
                Group_HashTag_Map_Activity smapfinish;

                smapfinish = (Group_HashTag_Map_Activity) target;
                smapfinish.finish();

                break;
        }
    }
}
