package com.lordavia.fengzhihui.bean;

/**
 * A category's id and name, the key of a home section.
 */
public class RecordsBean {
    private String id;
    private String name;

    /**
     * Used as a HashMap key in HomeFragment; without equals or hashCode, each instance is its own
     * key.
     */
    public RecordsBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
