/*
 * Holds one user's profile, account, balance, counter and VIP state as plain fields. The fields
 * are filled either from JSON through Gson, where two fields also accept an alternate key, or
 * through the setters, and they are read back through the getters. A few helpers derive answers
 * from those fields: showVip combines two of them, and the gender methods compare sex against the
 * Gender constants. writeToParcel writes every field in one fixed order, and the Parcel
 * constructor reads them back in exactly that order with matching types, so a field that is added,
 * removed or moved must change in both places together.
 */
package com.norrilor.component.commonsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    /**
     * Gson matches fields without an annotation to JSON keys spelled exactly like the field, so
     * renaming one, user_nickname for example, stops that key from being read.
     */
    private String id;
    private String user_nickname;
    private String user_email;

    private int is_master;
    private String role_id;
    private String token;
    private String uid;
    private String head;
    private String nick_name;
    private String sign;
    private String area;
    private int sex;
    private String mobile;

    private double hb_shares;
    /**
     * Gson fills this from the key money or, if that is absent, from shares_money; if one object
     * carries both, whichever comes later in the JSON wins, and serialization writes only money.
     */
    @SerializedName(value = "money",alternate = "shares_money")
    private double money;
    private int fans_count;
    private int pr_count;
    private int like_count;
    private int paste_count;
    private int pr_id;
    /**
     * Same scheme as money: the value is read from pay_total_money or send_total_money and written
     * as pay_total_money, so the field's own name is accepted only through the alternate list.
     */
    @SerializedName(value = "pay_total_money",alternate = "send_total_money")
    private double send_total_money;
    private double get_total_money;
    private int scope;

    private int gold;
    private int today_gold;
    private int total_gold;


    private String recommend_id;
    private String unionid;
    private String openId;
    private String wx_name;
    /**
     * Gson sets fields directly by their names, so the differently named setter setBindWx plays no
     * part in JSON parsing.
     */
    private boolean is_bind_wx;
    private String ali_name;
    private boolean is_bind_ali;
    private int account_state;
    private int is_vip;
    private String vip_img;
    private String vip_end_time;


    /**
     * show_invite_pop, invite_reward, share_url and scan_qr_code are stored as strings exactly as
     * they arrive; nothing in this class parses or checks them.
     */
    private String show_invite_pop;
    private String invite_reward;
    private String share_url;
    private boolean new_msg;
    private String scan_qr_code;

    public double getMoney() {
        return money;
    }

    public int getIs_vip() {
        return is_vip;
    }

    /**
     * TextUtils.isEmpty treats both null and the empty string as empty, so this is true only when
     * vip_img has at least one character and is_vip equals 0; for example, vip_img "a.png" with
     * is_vip 0 gives true, the same image with is_vip 1 gives false, and a null image gives false
     * whatever is_vip is.
     */
    public boolean showVip(){
        return !TextUtils.isEmpty(getVip_img())&&getIs_vip()==0;
    }
    public int getGold() {
        return gold;
    }

    public int getToday_gold() {
        return today_gold;
    }

    public int getTotal_gold() {
        return total_gold;
    }

    public boolean isBindAli() {
        return is_bind_ali;
    }

    public String getWx_name() {
        return wx_name;
    }

    public String getAli_name() {
        return ali_name;
    }

    public boolean isBindWx() {
        return is_bind_wx;
    }

    public double getSend_total_money() {
        return send_total_money;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public int getFans_count() {
        return fans_count;
    }

    public double getGet_total_money() {
        return get_total_money;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getId() {
        return id;
    }



    public int getPaste_count() {
        return paste_count;
    }

    public int getPr_count() {
        return pr_count;
    }

    public int getPr_id() {
        return pr_id;
    }

    public double getHb_shares() {
        return hb_shares;
    }

    public String getArea() {
        return area;
    }

    public int getIs_master() {
        return is_master;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getSex() {
        return sex;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Gender.MALE and Gender.FEMALE map to the two gender labels. Any other value, including the
     * default 0 when the key is absent, returns the placeholder label.
     */
    public String getGenderText() {
        String gender = "未设置";
        if (sex == Gender.MALE) {
            gender = "男";
        } else if (sex == Gender.FEMALE) {
            gender = "女";
        }
        return gender;
    }

    /**
     * isMale and isFemale compare against the same Gender constants that getGenderText uses, so
     * they agree with its label; for a sex value that matches neither constant, both return false.
     */
    public boolean isMale() {
        return sex == Gender.MALE;
    }

    public boolean isFemale() {
        return sex == Gender.FEMALE;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getAccount_state() {
        return account_state;
    }

    public String getShow_invite_pop() {
        return show_invite_pop;
    }

    public String getInvite_reward() {
        return invite_reward;
    }

    public String getScan_qr_code() {
        return scan_qr_code;
    }

    public String getOpenId() {
        return openId;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean isNew_msg() {
        return new_msg;
    }

    public int getScope() {
        return scope;
    }

    public String getVip_img() {
        return vip_img;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    /**
     * The Parcelable mechanism finds this static field by its name CREATOR; createFromParcel hands
     * all the reading to the protected constructor, and newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setIs_master(int is_master) {
        this.is_master = is_master;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHb_shares(double hb_shares) {
        this.hb_shares = hb_shares;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setPr_count(int pr_count) {
        this.pr_count = pr_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPaste_count(int paste_count) {
        this.paste_count = paste_count;
    }

    public void setPr_id(int pr_id) {
        this.pr_id = pr_id;
    }

    public void setSend_total_money(double send_total_money) {
        this.send_total_money = send_total_money;
    }

    public void setGet_total_money(double get_total_money) {
        this.get_total_money = get_total_money;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setToday_gold(int today_gold) {
        this.today_gold = today_gold;
    }

    public void setTotal_gold(int total_gold) {
        this.total_gold = total_gold;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    /**
     * Writes is_bind_wx even though the setter's name drops the is_ prefix; setBindAli follows the
     * same pattern for is_bind_ali.
     */
    public void setBindWx(boolean is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }

    public void setAli_name(String ali_name) {
        this.ali_name = ali_name;
    }

    public void setBindAli(boolean is_bind_ali) {
        this.is_bind_ali = is_bind_ali;
    }

    public void setAccount_state(int account_state) {
        this.account_state = account_state;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVip_img(String vip_img) {
        this.vip_img = vip_img;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setShow_invite_pop(String show_invite_pop) {
        this.show_invite_pop = show_invite_pop;
    }

    public void setInvite_reward(String invite_reward) {
        this.invite_reward = invite_reward;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setNew_msg(boolean new_msg) {
        this.new_msg = new_msg;
    }

    public void setScan_qr_code(String scan_qr_code) {
        this.scan_qr_code = scan_qr_code;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints, doubles and bytes are written, with no file
        // descriptors that would need this flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor; null
        // strings pass through writeString and come back as null, while the primitive fields
        // always carry a value, 0 or false by default.
        dest.writeString(this.id);
        dest.writeString(this.user_nickname);
        dest.writeString(this.user_email);
        dest.writeInt(this.is_master);
        dest.writeString(this.role_id);
        dest.writeString(this.token);
        dest.writeString(this.uid);
        dest.writeString(this.head);
        dest.writeString(this.nick_name);
        dest.writeString(this.sign);
        dest.writeString(this.area);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeDouble(this.hb_shares);
        dest.writeDouble(this.money);
        dest.writeInt(this.fans_count);
        dest.writeInt(this.pr_count);
        dest.writeInt(this.like_count);
        dest.writeInt(this.paste_count);
        dest.writeInt(this.pr_id);
        dest.writeDouble(this.send_total_money);
        dest.writeDouble(this.get_total_money);
        dest.writeInt(this.scope);
        dest.writeInt(this.gold);
        dest.writeInt(this.today_gold);
        dest.writeInt(this.total_gold);
        dest.writeString(this.recommend_id);
        dest.writeString(this.unionid);
        dest.writeString(this.openId);
        dest.writeString(this.wx_name);
        // Booleans travel as one byte, 1 for true and 0 for false; the constructor maps any
        // non-zero byte back to true.
        dest.writeByte(this.is_bind_wx ? (byte) 1 : (byte) 0);
        dest.writeString(this.ali_name);
        dest.writeByte(this.is_bind_ali ? (byte) 1 : (byte) 0);
        dest.writeInt(this.account_state);
        dest.writeInt(this.is_vip);
        dest.writeString(this.vip_img);
        dest.writeString(this.vip_end_time);
        dest.writeString(this.show_invite_pop);
        dest.writeString(this.invite_reward);
        dest.writeString(this.share_url);
        dest.writeByte(this.new_msg ? (byte) 1 : (byte) 0);
        dest.writeString(this.scan_qr_code);
    }

    /**
     * Gson can build instances through this no-argument constructor; every field then starts as
     * null, 0, 0.0 or false until JSON or a setter fills it.
     */
    public User() {
    }

    /**
     * The reads must mirror writeToParcel field by field and type by type because a Parcel carries
     * no field names: if sex were read before area, for instance, area and every field after it
     * would be filled from the wrong bytes.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        this.user_nickname = in.readString();
        this.user_email = in.readString();
        this.is_master = in.readInt();
        this.role_id = in.readString();
        this.token = in.readString();
        this.uid = in.readString();
        this.head = in.readString();
        this.nick_name = in.readString();
        this.sign = in.readString();
        this.area = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.hb_shares = in.readDouble();
        this.money = in.readDouble();
        this.fans_count = in.readInt();
        this.pr_count = in.readInt();
        this.like_count = in.readInt();
        this.paste_count = in.readInt();
        this.pr_id = in.readInt();
        this.send_total_money = in.readDouble();
        this.get_total_money = in.readDouble();
        this.scope = in.readInt();
        this.gold = in.readInt();
        this.today_gold = in.readInt();
        this.total_gold = in.readInt();
        this.recommend_id = in.readString();
        this.unionid = in.readString();
        this.openId = in.readString();
        this.wx_name = in.readString();
        this.is_bind_wx = in.readByte() != 0;
        this.ali_name = in.readString();
        this.is_bind_ali = in.readByte() != 0;
        this.account_state = in.readInt();
        this.is_vip = in.readInt();
        this.vip_img = in.readString();
        this.vip_end_time = in.readString();
        this.show_invite_pop = in.readString();
        this.invite_reward = in.readString();
        this.share_url = in.readString();
        this.new_msg = in.readByte() != 0;
        this.scan_qr_code = in.readString();
    }
}
