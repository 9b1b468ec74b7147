package com.intellij.ide.s.E;

/**
 * Stand-in for the host program's key source, which loads this library and is not part of it.
 * It only mixes the numbers it is given, so MemberResolver can initialize outside the host.
 */
public final class yh {
    private final long seed;

    private yh(long seed) {
        this.seed = seed;
    }

    public static yh a(long first, long second, Object context) {
        return new yh(first * 31 + second);
    }

    public long a(long key) {
        return seed ^ key;
    }
}
