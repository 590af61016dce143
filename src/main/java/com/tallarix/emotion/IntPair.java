/*
 * Mutable holder for two ints, set at construction and changeable through the setters; it inherits
 * Object's equality, so two pairs with equal values are still distinct.
 */
package com.tallarix.emotion;

public class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        //构造函数初始化first和second
        this.first = first;
        this.second = second;
    }


    public int getFirst() {
        return first;
    }

    public int getSecond() {

        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }


}
