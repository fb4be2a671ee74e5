/*
 * Holds one schedule plan that can be serialized, keeping each time both as an "HH:mm" string and
 * as its split hour and minute parts, plus a speed step index and a speed text.
 */
package com.fenlerel.zhengli.entity;

import java.io.Serializable;

/**
 * One schedule plan: start and end time ("HH:mm", also split into hour and minute) and the speed
 * step.
 */
public class DateListInfoWeekBean implements Serializable {
    private String startTime;
    private String[] startTimes;
    private String endTime;
    private String[] endTimes;
    private int speedPos;
    private String speed;

    public DateListInfoWeekBean() {
    }

    /**
     * A cleared plan: 00:00 to 00:00 at the given speed step.
     */
    public DateListInfoWeekBean(int speedPos) {
        setStartTime("00:00");
        // The split arrays are not derived by the setters; here "00:00" splits into {"00", "00"},
        // and speed stays null since only the step index is given.
        setStartTimes(startTime.split(":"));
        setEndTime("00:00");
        setEndTimes(endTime.split(":"));
        this.speedPos = speedPos;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String[] getStartTimes() {
        return startTimes;
    }

    /**
     * Setting startTime does not update startTimes, nor endTime endTimes; a caller changing a time
     * must set both forms to keep them in step.
     */
    public void setStartTimes(String[] startTimes) {
        this.startTimes = startTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String[] getEndTimes() {
        return endTimes;
    }

    public void setEndTimes(String[] endTimes) {
        this.endTimes = endTimes;
    }

    public int getSpeedPos() {
        return speedPos;
    }

    public void setSpeedPos(int speedPos) {
        this.speedPos = speedPos;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
