/*
 * Pairs one named day of the weekly schedule with its list of plans; the getter returns the stored
 * list itself, so changes made through it show in this bean.
 */
package com.fenlerel.zhengli.entity;

import java.util.List;

/**
 * One day of the weekly schedule with its plans.
 */
public class DateListBean {
    private String name;
    private List<DateListInfoBean> dateListInfoBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DateListInfoBean> getDateListInfoBeans() {
        return dateListInfoBeans;
    }

    public void setDateListInfoBeans(List<DateListInfoBean> dateListInfoBeans) {
        this.dateListInfoBeans = dateListInfoBeans;
    }
}
