package androidx.constraintlayout.core.widgets;

/** Helper: appends the four parts in order. */
public final class FourPartText {
    public static void append(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
