// Declaration of a DivKit interface: the project's classes implement it; nothing here runs it.
package com.yandex.div.core;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.Ab;

public interface DivTooltipRestrictor {
    DivTooltipShownCallback getTooltipShownCallback();

    boolean canShowTooltip(Div2View view, View targetView, Ab actionAnimation, boolean flag);

    interface DivTooltipShownCallback {
    }
}
