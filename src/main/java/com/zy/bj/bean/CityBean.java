/*
 * Serializable, so city entries can be passed in a Bundle or an Intent extra.
 */
package com.zy.bj.bean;

import java.io.Serializable;

/**
 * One entry of assets/citylist.txt.
 */
public class CityBean implements Serializable {
    public String cityName;

    public String getCityName() {
        return cityName;
    }
}
