/*
 * Each invoke finds the saved card title view inside the target view holder's item view by
 * resource id. It returns null when that layout has no such view.
 */
package ru.rustore.sdk.metrics.internal;

import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.SavedCardViewHolder;
import tat.example.ildar.seer.R;

/** The pay SDK's lazy view lookups; kind 1: the saved card row's titleView. */
public final class SavedCardTitleLookup implements Function0<Object> {
    public final int kind;
    public final Object target;

    public SavedCardTitleLookup(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind field is never read here, so every call casts target to SavedCardViewHolder
        // whatever kind holds.
        return ((SavedCardViewHolder) this.target).itemView.findViewById(R.id.saved_card_title);
    }
}
