package androidx.appcompat.widget;

import tat.example.ildar.seer.groups.Groups_List_Activity;

/** The app's merged UI runnable; kind 5: more groups wait after the refreshed page. */
public final class o0 implements Runnable {
    public final int kind;
    public final Object target;

    public o0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                Groups_List_Activity.refreshList((Groups_List_Activity) target);
                return;
        }
    }
}
