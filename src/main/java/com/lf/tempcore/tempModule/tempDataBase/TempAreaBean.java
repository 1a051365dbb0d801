/*
 * One area row as TempDbAreaHelper reads it back: its id, its parent's id and its name. Only the
 * id has a getter.
 */
package com.lf.tempcore.tempModule.tempDataBase;

/**
 * One row of the area table.
 */
public class TempAreaBean {
    private long a_id;
    private long a_parent_id;
    private String a_name;

    public TempAreaBean(long a_id, long a_parent_id, String a_name) {
        this.a_id = a_id;
        this.a_parent_id = a_parent_id;
        this.a_name = a_name;
    }

    public long getA_id() {
        return a_id;
    }
}
