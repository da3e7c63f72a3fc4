/*
 * Once a short link is ready, moves the sharing step to the UI thread: the progress bar goes and a
 * system chooser offers the title plus the link as plain text.
 */
package com.google.firebase.components;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.service.ShortUrlGenerator;

/** Runnable; kind 2: a short link came back, the share chooser opens with the title and the link. */
public final class ShareLinkRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public ShareLinkRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ShortUrlGenerator generator = (ShortUrlGenerator) target;
                // The view and startActivity work is posted with runOnUiThread, so this runnable
                // itself can run on any thread.
                generator.activity.runOnUiThread(() -> {
                    generator.progressBar.setVisibility(View.GONE);
                    // The shared text is the title, a space, then the link: title "Park" and text
                    // "abc" give "Park abc".
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, generator.title + " " + text);
                    generator.activity.startActivity(Intent.createChooser(send, generator.title));
                });
                break;
            }
        }
    }
}
