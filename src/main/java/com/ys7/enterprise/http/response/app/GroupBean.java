/*
 * Plain group record with id, name and a selection flag that starts false.
 */
package com.ys7.enterprise.http.response.app;

public class GroupBean {

    public int id;
    public String name;
    public boolean selected = false;
}
