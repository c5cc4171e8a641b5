/*
 * Holds configuration values sent by the server as a mutable bean with one getter and setter per
 * field, and lets it be passed between Android components as a Parcelable. The values include the
 * audit flag, share text and URLs, ad probabilities and timings, and reward and withdrawal
 * amounts. The Parcel constructor reads the fields in exactly the order that writeToParcel writes
 * them, so the two methods must always be edited together. CREATOR is what the framework uses to
 * rebuild an instance from a Parcel. No method validates, converts or defaults any value.
 */
package com.norrilor.component.commonsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 服务端返回的配置数据
 */
@Keep
public class ServerConfig implements Parcelable {
    //是否是评审模式
    private boolean audit;
    //app下载后是否提示打开的次数
    private int downapp_count;
    //APP下载后提示打开时的金币奖励，0表示不给奖励
    private int downapp_gold;
    //限制用户激励视频播放给奖励的上限
    private int video_max_reward;
    //分享给好友的标题
    private String share_title;
    //分享给好友的内容
    private String share_content;
    //分享给好友的URL
    private String share_url;
    //分享的图标URL
    private String share_image_url;
    //分享仅显示文字
    private boolean share_only_text;
    //分享仅显示文字内容
    private String share_text_content;
    //邀请好友的URL页面
    private String invite_url;
    //关注好友的URL
    private String friend_url;
    //显示广告的弹窗（设置关于中的）
    private String show_ad_dialog;
    //扫码二维码URL页面
    private String scan_qr_code;
    //分享二维码URL页面
    private String share_url_qr_code;
    //广告激励视频代码位ID
    private String reward_video_code_id;
    //首页文章的链接JSON地址
    private String home_article_url;
    //首页文章的模拟QQ群
    private String qq_qun;
    //最低提现金额,单位分
    private int withdraw_wx;
    /**
     * Has no documented unit here. It is parceled as the int directly after withdraw_wx, on both
     * the read and the write side.
     */
    private int withdraw_zfb;
    //广告最大天天数
    private int did_max_day;
    //切出时超过此时间(单位分)显示插屏广告
    private int back_splash_time;
    //显示视屏TAB
    private int show_video_tab;
    //插屏广告
    private int top_view_time;
    //我的页面，第一次进来的弹框的样式：1-大的；2-小的
    private int style_dialog_freshman;
    //冷热启动请求开屏，倒计时中间隔时间(单位秒)
    private int splash_ad_interval_time;
    //插屏 广告 请求概率
    private int InterAdProbability;
    //激励视频 广告 请求概率
    private int RewardAdProbability;
    //信息流 广告 请求概率
    private int ListAdProbability;
    //小游戏 点击时 请求 插屏的概率  是 - 1  否 - 0
    private int mini_game_start_insert_ad;
    //新人弹框奖励金币
    private int newer_pop_reward;

    /**
     * Leaves every int at 0, every boolean false and every String null, so any value that is never
     * set reads back as one of these defaults.
     */
    public ServerConfig() {
    }

    /**
     * Parcel values carry no field names, so each read here takes whatever value sits in the next
     * slot. Adding, removing or reordering a field on only one side shifts every later read. For
     * example, an extra writeInt placed before withdraw_wx, with no matching read, would put the
     * new value into withdraw_wx and withdraw_wx's value into withdraw_zfb, and so on down to the
     * end.
     */
    protected ServerConfig(Parcel in) {
        // Booleans travel as a single byte, and any non-zero byte reads as true. This matches the
        // 1 or 0 that writeToParcel writes.
        audit = in.readByte() != 0;
        downapp_count = in.readInt();
        downapp_gold = in.readInt();
        video_max_reward = in.readInt();
        // readString gives back null when writeString was given null, so unset text fields stay
        // null after a round trip.
        share_title = in.readString();
        share_content = in.readString();
        share_url = in.readString();
        share_image_url = in.readString();
        share_only_text = in.readByte() != 0;
        share_text_content = in.readString();
        invite_url = in.readString();
        friend_url = in.readString();
        show_ad_dialog = in.readString();
        scan_qr_code = in.readString();
        share_url_qr_code = in.readString();
        reward_video_code_id = in.readString();
        home_article_url = in.readString();
        qq_qun = in.readString();
        withdraw_wx = in.readInt();
        withdraw_zfb = in.readInt();

        // These two follow withdraw_zfb directly, in the same order as on the write side.
        did_max_day = in.readInt();
        back_splash_time = in.readInt();

        show_video_tab = in.readInt();
        top_view_time = in.readInt();
        style_dialog_freshman = in.readInt();
        splash_ad_interval_time = in.readInt();
        // The three probability ints are read in the order Inter, Reward, List, which matches the
        // order they are written.
        InterAdProbability = in.readInt();
        RewardAdProbability = in.readInt();
        ListAdProbability = in.readInt();
        mini_game_start_insert_ad = in.readInt();
        newer_pop_reward = in.readInt();
    }


    /**
     * Must be a public static field named CREATOR, because the Android framework looks it up by
     * that name when unparceling. createFromParcel simply delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ServerConfig> CREATOR = new Creator<ServerConfig>() {
        @Override
        public ServerConfig createFromParcel(Parcel in) {
            return new ServerConfig(in);
        }

        @Override
        public ServerConfig[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null; Parcel uses it
            // when reading typed arrays.
            return new ServerConfig[size];
        }
    };

    public boolean isAudit() {
        return audit;
    }

    public int getDownapp_count() {
        return downapp_count;
    }

    public int getDownapp_gold() {
        return downapp_gold;
    }

    public int getVideo_max_reward() {
        return video_max_reward;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public boolean isShare_only_text() {
        return share_only_text;
    }

    public String getShare_text_content() {
        return share_text_content;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getFriend_url() {
        return friend_url;
    }

    public String getShow_ad_dialog() {
        return show_ad_dialog;
    }

    public String getScan_qr_code() {
        return scan_qr_code;
    }

    public String getShare_url_qr_code() {
        return share_url_qr_code;
    }

    public String getReward_video_code_id() {
        return reward_video_code_id;
    }

    public String getHome_article_url() {
        return home_article_url;
    }

    public String getQq_qun() {
        return qq_qun;
    }

    /**
     * The value is in 分 (hundredths of a yuan), so 100 means 1 yuan. No minimum or sign check is
     * applied.
     */
    public int getWithdraw_wx() {
        return withdraw_wx;
    }

    public int getWithdraw_zfb() {
        return withdraw_zfb;
    }


    public int getDid_max_day() {
        return did_max_day;
    }

    /**
     * The value is in minutes according to the field note, so it must be scaled before comparing
     * with a millisecond clock. For example, 3 becomes 3 × 60 × 1000 = 180000 ms.
     */
    public int getBack_splash_time() {
        return back_splash_time;
    }

    public int getShow_video_tab() {
        return show_video_tab;
    }

    public int getTop_view_time() {
        return top_view_time;
    }

    /**
     * The field note defines 1 as large and 2 as small, but any other int is returned as stored.
     */
    public int getStyle_dialog_freshman() {
        return style_dialog_freshman;
    }

    /**
     * Like the Reward and List probabilities, this is returned raw, with no range enforced here.
     */
    public int getInterAdProbability() {
        return InterAdProbability;
    }

    public int getRewardAdProbability() {
        return RewardAdProbability;
    }

    public int getListAdProbability() {
        return ListAdProbability;
    }

    /**
     * The value is in seconds according to the field note. For example, 5 corresponds to 5000 ms.
     */
    public int getSplash_ad_interval_time() {
        return splash_ad_interval_time;
    }

    /**
     * The field note defines 1 as yes and 0 as no; any other value passes through unchanged.
     */
    public int getMini_game_start_insert_ad() {
        return mini_game_start_insert_ad;
    }

    public int getNewer_pop_reward() {
        return newer_pop_reward;
    }

    /**
     * None of the setters check their argument, so a caller can store negative counts or null
     * strings.
     */
    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public void setDownapp_count(int downapp_count) {
        this.downapp_count = downapp_count;
    }

    public void setDownapp_gold(int downapp_gold) {
        this.downapp_gold = downapp_gold;
    }

    public void setVideo_max_reward(int video_max_reward) {
        this.video_max_reward = video_max_reward;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public void setShare_only_text(boolean share_only_text) {
        this.share_only_text = share_only_text;
    }

    public void setShare_text_content(String share_text_content) {
        this.share_text_content = share_text_content;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setFriend_url(String friend_url) {
        this.friend_url = friend_url;
    }

    public void setShow_ad_dialog(String show_ad_dialog) {
        this.show_ad_dialog = show_ad_dialog;
    }

    public void setScan_qr_code(String scan_qr_code) {
        this.scan_qr_code = scan_qr_code;
    }

    public void setShare_url_qr_code(String share_url_qr_code) {
        this.share_url_qr_code = share_url_qr_code;
    }

    public void setReward_video_code_id(String reward_video_code_id) {
        this.reward_video_code_id = reward_video_code_id;
    }

    public void setHome_article_url(String home_article_url) {
        this.home_article_url = home_article_url;
    }

    public void setQq_qun(String qq_qun) {
        this.qq_qun = qq_qun;
    }

    public void setWithdraw_wx(int withdraw_wx) {
        this.withdraw_wx = withdraw_wx;
    }

    public void setWithdraw_zfb(int withdraw_zfb) {
        this.withdraw_zfb = withdraw_zfb;
    }


    public void setDid_max_day(int did_max_day) {
        this.did_max_day = did_max_day;
    }

    public void setBack_splash_time(int back_splash_time) {
        this.back_splash_time = back_splash_time;
    }

    public void setShow_video_tab(int show_video_tab) {
        this.show_video_tab = show_video_tab;
    }

    public void setTop_view_time(int top_view_time) {
        this.top_view_time = top_view_time;
    }

    public void setStyle_dialog_freshman(int style_dialog_freshman) {
        this.style_dialog_freshman = style_dialog_freshman;
    }

    /**
     * The parameter differs from the capitalized field name only in case, so the assignment needs
     * no this qualifier.
     */
    public void setInterAdProbability(int interAdProbability) {
        InterAdProbability = interAdProbability;
    }

    public void setRewardAdProbability(int rewardAdProbability) {
        RewardAdProbability = rewardAdProbability;
    }

    public void setListAdProbability(int listAdProbability) {
        ListAdProbability = listAdProbability;
    }

    public void setSplash_ad_interval_time(int splash_ad_interval_time) {
        this.splash_ad_interval_time = splash_ad_interval_time;
    }

    public void setMini_game_start_insert_ad(int mini_game_start_insert_ad) {
        this.mini_game_start_insert_ad = mini_game_start_insert_ad;
    }

    public void setNewer_pop_reward(int newer_pop_reward) {
        this.newer_pop_reward = newer_pop_reward;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same fixed order the Parcel constructor reads them. The flags
     * argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // true is written as 1 and false as 0, which is the form the constructor's != 0 test
        // expects.
        parcel.writeByte((byte) (audit ? 1 : 0));
        parcel.writeInt(downapp_count);
        parcel.writeInt(downapp_gold);
        parcel.writeInt(video_max_reward);
        // writeString accepts null, so String fields need no null check before being written.
        parcel.writeString(share_title);
        parcel.writeString(share_content);
        parcel.writeString(share_url);
        parcel.writeString(share_image_url);
        parcel.writeByte((byte) (share_only_text ? 1 : 0));
        parcel.writeString(share_text_content);
        parcel.writeString(invite_url);
        parcel.writeString(friend_url);
        parcel.writeString(show_ad_dialog);
        parcel.writeString(scan_qr_code);
        parcel.writeString(share_url_qr_code);
        parcel.writeString(reward_video_code_id);
        parcel.writeString(home_article_url);
        parcel.writeString(qq_qun);
        parcel.writeInt(withdraw_wx);
        parcel.writeInt(withdraw_zfb);
        // did_max_day comes right after withdraw_zfb here, matching the slot order on the read
        // side.
        parcel.writeInt(did_max_day);
        parcel.writeInt(back_splash_time);

        parcel.writeInt(show_video_tab);
        parcel.writeInt(top_view_time);
        parcel.writeInt(style_dialog_freshman);
        parcel.writeInt(splash_ad_interval_time);

        // The probability fields keep the same Inter, Reward, List order as the constructor.
        parcel.writeInt(InterAdProbability);
        parcel.writeInt(RewardAdProbability);
        parcel.writeInt(ListAdProbability);
        parcel.writeInt(mini_game_start_insert_ad);

        // This is the last value written and the last one read. A new field appended after it on
        // both sides leaves every earlier slot where it was.
        parcel.writeInt(newer_pop_reward);

    }
}
