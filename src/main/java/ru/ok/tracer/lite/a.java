package ru.ok.tracer.lite;

import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.SavedCardViewHolder;
import tat.example.ildar.seer.R;

/** The pay SDK's lazy view lookups, under the name the rows write; kind 1: the saved card row's subtitleView. */
public final class a implements Function0<Object> {
    public final int b;
    public final Object c;

    public a(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        return ((SavedCardViewHolder) this.c).itemView.findViewById(R.id.saved_card_subtitle);
    }
}
