/*
 * Maps zero-based months (0 to 11) to calendar quarters, each holding its first and last month,
 * and steps between quarters cyclically.
 */
package com.jalvinex.sf.common.util;

public enum Quarter {
    FIRST(0, 2),
    SECOND(3, 5),
    THIRD(6, 8),
    FOURTH(9, 11);

    private final int mStartMonth;
    private final int mEndMonth;

    private Quarter(int startMonth, int endMonth) {
        mStartMonth = startMonth;
        mEndMonth = endMonth;
    }

    public int startMonth() {
        return mStartMonth;
    }

    public int endMonth() {
        return mEndMonth;
    }

    /**
     * Any month below 3, including negatives, gives FIRST, and any month above 8 gives FOURTH, so
     * no int input returns null.
     */
    public static Quarter valueOf(int month) {
        Quarter qtr = null;
        if (month < 3)
            qtr = FIRST;
        else if (month > 2 && month < 6)
            qtr = SECOND;
        else if (month > 5 && month < 9)
            qtr = THIRD;
        else if (month > 8)
            qtr = FOURTH;
        return qtr;
    }

    public Quarter previous() {
        Quarter[] quarters = values();
        // Wraps around, so FIRST.previous() is FOURTH.
        int idx = ordinal() - 1;
        if (idx < 0)
            idx = quarters.length - 1;
        return quarters[idx];
    }

    public Quarter next() {
        Quarter[] quarters = values();
        int idx = ordinal() + 1;
        // Wraps around, so FOURTH.next() is FIRST.
        if (idx >= quarters.length)
            idx = 0;
        return quarters[idx];
    }
}
