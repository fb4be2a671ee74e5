/*
 * Holds the motor type, power and maximum speed the device last reported, as plain integer values
 * with getters and setters.
 */
package com.fenlerel.zhengli.entity;

/**
 * Motor type, power and maximum speed the device last reported.
 */
public class DevicesItem {
    private int type;
    private int power;
    private int speed;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
