/*
 * Turns anchor positions into start coordinates: center and mid subtract half the size using
 * integer division, so a size of 5 subtracts 2; left and top subtract the whole size.
 */
package com.welnonor.clipreport.chart.view.common.coordinate;

public class Offset {
    public static int center(int center, int size) {
        int v = size / 2;
        return center - v;
    }

    public static int mid(int mid, int size) {
        int v = size / 2;
        return mid - v;
    }

    public static int left(int pos, int width) {
        return pos - width;
    }

    public static int top(int pos, int height) {
        return pos - height;
    }


}
