/*
 * Holds a single physical path string; the field is package-private, so classes in this package
 * can reach it directly.
 */
package com.c503.module.manager.bean;

public class SystemAccessoryBean {
    String physicspath;

    public String getPhysicspath() {
        return physicspath;
    }

    public void setPhysicspath(String physicspath) {
        this.physicspath = physicspath;
    }
}
