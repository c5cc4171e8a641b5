/*
 * isCheck is the only field with a setter, and ServerListAdapter shows it as each row's radio
 * button; the other fields are read-only.
 */
package com.norrilor.fast.bean;

/** A VPN server of the backend's list: its id, share link (path), country code and title. */
public class ServerBean {
    private String id;
    private String path;
    private String country;
    private String title;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getCountry() {
        return country;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
