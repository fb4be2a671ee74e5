package com.fenlerel.zhengli.adapter.entity;

/**
 * A language choice: shown name and code ("ch", "en").
 */
public class LanguagEntity {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
