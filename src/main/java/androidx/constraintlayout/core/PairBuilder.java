package androidx.constraintlayout.core;

/** Helper: a builder that holds the two parts in order. */
public final class PairBuilder {
    public static StringBuilder of(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
