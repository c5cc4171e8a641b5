/*
 * Plain bean with six fields reached through getters and setters; the full constructor tags at
 * with AdType.Val and p with AdPosition.Val.
 */
package com.norrilor.fast.bean;

public class Event {
    private String aid;
    private int at;
    private int p;
    private String v;
    private int act;
    private int r;

    public Event() {

    }

    public int getAct() {
        return act;
    }

    public String getAid() {
        return aid;
    }

    public int getAt() {
        return at;
    }

    public int getP() {
        return p;
    }

    public int getR() {
        return r;
    }

    public String getV() {
        return v;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setV(String v) {
        this.v = v;
    }

    public Event(String aid, @AdType.Val int at, @AdPosition.Val int p, String v, int act, int r) {
        this.aid = aid;
        this.at = at;
        this.p = p;
        this.v = v;
        this.act = act;
        this.r = r;
    }

    /**
     * Leaves at, p, act and r at 0; a p of 0 equals AdPosition.PRELOAD, while an at of 0 matches
     * no AdType constant.
     */
    public Event(String aid, String v) {
        this.aid = aid;
        this.v = v;
    }

}
