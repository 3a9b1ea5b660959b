/*
 * Holds three final references set at construction; nulls are accepted, and since equals and
 * hashCode are not overridden, two triples with equal values are still different keys.
 */
package com.galroto.ctf.common.util;

/**
 * An immutable group of three values.
 */
public class Triple<A, B, C> {

    private final A first;

    private final B second;

    private final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
