/*
 * Stand-in for the UC pay SDK's limited queue: keeps its newest N elements.
 */
package cn.uc.paysdk.common.utils;

import java.util.LinkedList;

public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        while (size() > limit) {
            removeFirst();
        }
        return true;
    }
}
