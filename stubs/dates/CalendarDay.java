/* Stand-in: the calendar library's day bean (the library is not served); month is 1-based. */
package dates;

public class CalendarDay {
    private final int[] date;

    public CalendarDay(int year, int month, int day) {
        date = new int[]{year, month, day};
    }

    public int[] getDateArray() {
        return date;
    }
}
