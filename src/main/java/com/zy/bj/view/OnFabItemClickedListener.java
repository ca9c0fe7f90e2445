/*
 * Declares one callback, onFabItemClick, that receives an int index.
 */
package com.zy.bj.view;

public interface OnFabItemClickedListener {
    void onFabItemClick(int index);
}
