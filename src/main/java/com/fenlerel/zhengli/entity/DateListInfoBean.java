/*
 * Serializable holder pairing a name string with a single DateListInfoWeekBean, which must itself
 * be serializable for instances to serialize. toString renders both fields.
 */
package com.fenlerel.zhengli.entity;

import java.io.Serializable;

public class DateListInfoBean implements Serializable {
    private String jiName;
    /**
     * Despite the plural name, holds one bean, not a list.
     */
    private DateListInfoWeekBean dateListInfoWeekBeans;

    public String getJiName() {
        return jiName;
    }

    public void setJiName(String jiName) {
        this.jiName = jiName;
    }

    public DateListInfoWeekBean getDateListInfoWeekBeans() {
        return dateListInfoWeekBeans;
    }

    public void setDateListInfoWeekBeans(DateListInfoWeekBean dateListInfoWeekBeans) {
        this.dateListInfoWeekBeans = dateListInfoWeekBeans;
    }

    @Override
    public String toString() {
        return "DateListInfoBean{" +
                "jiName='" + jiName + '\'' +
                ", dateListInfoWeekBeans=" + dateListInfoWeekBeans +
                '}';
    }
}
