/*
 * Plain mutable int counter; acquire adds one, release subtracts one, with no lower bound, so it
 * can go negative.
 */
package fr.pcsoft.wdandroid.util;

class RefCounter {
    int count = 0;

    public RefCounter(int initValue) {
        count = initValue;
    }

    public final void acquire() {
        count++;
    }

    public final void release() {
        count--;
    }

    public final int getCount() {
        return count;
    }
}
