/*
 * Holds five fixed paragraph margin values, read through getters and compared as a whole by
 * equals.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

/**
 * Paragraph margins in HWPUNIT: first-line indent, left, right, space before and after.
 */
public class Margin {
    private int intent;
    private int left;
    private int right;
    private int prev;
    private int next;

    public Margin(int intent, int left, int right, int prev, int next) {
        this.intent = intent;
        this.left = left;
        this.right = right;
        this.prev = prev;
        this.next = next;
    }

    public int getIntent() {
        return intent;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getPrev() {
        return prev;
    }

    public int getNext() {
        return next;
    }

    /**
     * Compares all five ints by value, so two Margins built from the same numbers are equal; a
     * null argument throws NullPointerException.
     */
    public boolean equals(Margin objMargin) {
        return this.intent == objMargin.intent && this.left == objMargin.left && this.right == objMargin.right
                && this.prev == objMargin.prev && this.next == objMargin.next;
    }
}
