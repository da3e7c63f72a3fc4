/*
 * Shows a support history on Support_Activity from a JSON reply string. payload is parsed as an
 * array of request objects, each request is read for string_text and answer, and the joined text
 * goes into historyText. Only kind 1 acts.
 */
package com.yandex.mobile.ads.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.SupportResponseCallback;
import tat.example.ildar.seer.menu.Support_Activity;

/**
 * The app's UI runnables, by kind; kind 1 shows the support history that
 * SupportResponseCallback received: each request with support's answer, or "no answer yet".
 */
public final class SupportHistoryRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public SupportHistoryRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Support_Activity activity = ((SupportResponseCallback) target).owner.outer;
                try {
                    JSONArray requests = new JSONArray(new JSONTokener((String) payload));
                    // An empty array gets the fixed empty-history text rather than an empty view.
                    if (requests.length() == 0) {
                        activity.historyText.setText(R.string.support_history_empty);
                        return;
                    }
                    StringBuilder history = new StringBuilder();
                    // Each request adds a "you" line, an "answer" line and a blank line, so two
                    // requests give two such blocks, each ending in two newlines.
                    for (int i = 0; i < requests.length(); i++) {
                        JSONObject request = requests.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which drops the
                        // whole list, not just that entry.
                        String answer = request.getString("answer");
                        history.append(activity.getString(R.string.support_you)).append(' ')
                                .append(request.getString("string_text")).append('\n')
                                .append(activity.getString(R.string.support_answer)).append(' ')
                                .append(answer.isEmpty() ? activity.getString(R.string.support_no_answer) : answer)
                                .append("\n\n");
                    }
                    // trim() strips the last block's two trailing newlines, along with any
                    // whitespace at the very start or end of the text.
                    activity.historyText.setText(history.toString().trim());
                } catch (JSONException e) {
                    // On any JSON error the stack trace is printed and historyText keeps whatever
                    // it showed before.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
