/*
 * Growable byte buffer that is used first in, first out. The `AddRange` overloads append to the
 * end, and `CopyTo` takes bytes off the front.
 */
package com.torvetec.visitors.ui.mine.diyhouse.obj;

import java.util.ArrayList;
import java.util.Arrays;

public class ByteArrayList extends ArrayList<Byte> {
    public ByteArrayList() {
    }

    public ByteArrayList(int size) {
        super(size);
    }

    public void AddRange(byte[] array) {
        for (int i = 0; i < array.length; i++) {
            super.add(array[i]);
        }
    }

    public void AddRange(byte[] array, int len) {
        for (int i = 0; i < len; i++) {
            super.add(array[i]);
        }
    }

    /**
     * `start` is inclusive and `end` is exclusive.
     */
    public void AddRange(byte[] array, int start, int end) {
        for (int i = start; i < end; i++) {
            super.add(array[i]);
        }
    }

    public void AddRange(Byte[] array) {
        super.addAll(Arrays.asList(array));
    }

    /**
     * Throws from `get` before anything is removed when `length` exceeds the size, so the buffer
     * is left unchanged.
     */
    public byte[] CopyTo(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = get(i);
        }
        RemoveRange(0, length);
        return bytes;
    }

    /**
     * Makes the protected `ArrayList.removeRange` callable from outside the class.
     */
    public void RemoveRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
