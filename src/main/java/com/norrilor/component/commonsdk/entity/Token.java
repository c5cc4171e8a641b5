/*
 * A mutable bean holding a token string, an invite subtitle, whether phone or WeChat binding is
 * still needed, and an invite pop-up flag. It has no logic beyond getters and setters, and @Keep
 * keeps it from being renamed or removed by code shrinking.
 */
package com.norrilor.component.commonsdk.entity;

import androidx.annotation.Keep;

@Keep
public class Token {
    /**
     * 刷新认证的TOKEN
     */
    private String token;
    //邀请的SUBTITLE
    private String invite_reward;
    //是否需要绑定手机 true->需要
    private boolean need_bind_phone;
    //是否需要绑定微信
    private boolean need_bind_wechat;
    /**
     * 是否显示邀请升级的弹窗，0=不显示，1=显示
     */
    private int show_invite_pop;

    /**
     * Returns the raw int. The field note defines 0 and 1, and nothing rejects other values.
     */
    public int getShow_invite_pop() {
        return show_invite_pop;
    }

    public void setShow_invite_pop(int show_invite_pop) {
        this.show_invite_pop = show_invite_pop;
    }

    public String getInvite_reward() {
        return invite_reward;
    }

    public void setInvite_reward(String invite_reward) {
        this.invite_reward = invite_reward;
    }

    public boolean isNeed_bind_phone() {
        return need_bind_phone;
    }

    /**
     * A plain boolean, so a value that was never set reads as false, meaning no binding is
     * required.
     */
    public void setNeed_bind_phone(boolean need_bind_phone) {
        this.need_bind_phone = need_bind_phone;
    }

    public boolean isNeed_bind_wechat() {
        return need_bind_wechat;
    }

    public void setNeed_bind_wechat(boolean need_bind_wechat) {
        this.need_bind_wechat = need_bind_wechat;
    }

    public String getToken() {
        return token;
    }

    /**
     * Accepts null and empty strings without any check.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
