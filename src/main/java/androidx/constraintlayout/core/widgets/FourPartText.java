package androidx.constraintlayout.core.widgets;

/** Helper: appends the four parts in order. */
public final class FourPartText {
    public static void append(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
