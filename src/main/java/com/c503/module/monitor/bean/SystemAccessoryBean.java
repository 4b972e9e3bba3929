/*
 * Holds one attachment's physical path as text behind a plain getter and setter.
 */
package com.c503.module.monitor.bean;

public class SystemAccessoryBean {

	String physicspath;

	public String getPhysicspath() {
		return physicspath;
	}

	public void setPhysicspath(String physicspath) {
		this.physicspath = physicspath;
	}
}
