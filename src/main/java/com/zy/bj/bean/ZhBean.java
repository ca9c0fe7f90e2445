/*
 * Serializable pair of a title and an int image value.
 */
package com.zy.bj.bean;

import java.io.Serializable;

public class ZhBean implements Serializable {
    public String title;
    public int img;

    public ZhBean(String title, int img) {
        this.title = title;
        this.img = img;
    }
}
