/* Stand-in: the calendar library's "day with notes" mark (the library is not served). */
package com.othershe.calendarview.bean;

public class HomeInfoBean {
    public int year;
    public int month;
    public int day;
}
