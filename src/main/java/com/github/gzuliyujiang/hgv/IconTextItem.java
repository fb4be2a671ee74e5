package com.github.gzuliyujiang.hgv;

/**
 * One grid cell: a name, a value with its unit, and the type id that says which reading it shows.
 */
public class IconTextItem {
    private final String name;
    private String value;
    private final String unit;
    private final int type;

    /** icon and show are taken as callers pass them; the cells use neither. */
    public IconTextItem(String name, int icon, String value, String unit, int type, boolean show) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }
}
