package androidx.constraintlayout.core.widgets;

/** Helper: appends the two parts in order and gives the text. */
public final class PairText {
    public static String append(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
