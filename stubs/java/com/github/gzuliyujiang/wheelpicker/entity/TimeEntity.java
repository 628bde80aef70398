// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity): a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    private final int hour;
    private final int minute;
    private final int second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
