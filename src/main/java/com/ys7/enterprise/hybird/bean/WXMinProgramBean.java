/*
 * Plain bean with username and path strings; toString gives, e.g., WXMinProgramBean{username='a',
 * path='b'}.
 */
package com.ys7.enterprise.hybird.bean;

public class WXMinProgramBean {

    public String username;
    public String path;

    @Override
    public String toString() {
        return "WXMinProgramBean{" +
                "username='" + username + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
