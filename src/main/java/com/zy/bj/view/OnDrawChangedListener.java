/*
 * Declares one no-argument callback, onDrawChanged, with no return value.
 */
package com.zy.bj.view;

public interface OnDrawChangedListener {
    void onDrawChanged();
}
