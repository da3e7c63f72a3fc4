package kotlinx.serialization;

import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.SavedCardViewHolder;
import tat.example.ildar.seer.R;

/** The pay SDK's lazy view lookups, under the name the rows write; kind 2: the saved card row's iconView. */
public final class l implements Function0<Object> {
    public final int b;
    public final Object c;

    public l(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        return ((SavedCardViewHolder) this.c).itemView.findViewById(R.id.saved_card_icon);
    }
}
