package androidx.constraintlayout.core;

/** Helper: a builder that holds the two parts in order. */
public final class PairBuilder {
    public static StringBuilder of(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
