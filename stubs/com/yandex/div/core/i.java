// Declaration of a DivKit helper class under the name the code writes: the project's
// classes call it, nothing here runs it, and its behaviour is not known, so it throws.
package com.yandex.div.core;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.Ab;

public final class i {
    private i() {
    }

    public static DivTooltipRestrictor.DivTooltipShownCallback a(DivTooltipRestrictor restrictor) {
        throw new UnsupportedOperationException("declaration only");
    }

    public static boolean b(Div2View view, View targetView, Ab actionAnimation, boolean flag) {
        throw new UnsupportedOperationException("declaration only");
    }
}
