package androidx.constraintlayout.core.widgets;

/** Helper: appends the two parts in order and gives the text. */
public final class PairText {
    public static String append(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
