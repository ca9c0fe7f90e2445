/*
 * Serializable holder for a title, its text content and an isClick flag.
 */
package com.zy.bj.bean;

import java.io.Serializable;

public class HouseBean implements Serializable {
    public String title;
    public String content;
    public boolean isClick;
    public HouseBean(String title, String content, boolean isClick) {
        this.title = title;
        this.content = content;
        this.isClick=isClick;
    }
}
