/*
 * Serializable holder for one logged-in user's profile and account values. Each field is a plain
 * private value with a getter and setter, and toString joins all of them into one line. All fields
 * are Strings except sj_num, which is an int. The class declares no constructor, so a new instance
 * starts with every String null and sj_num at 0 until the setters fill it.
 */
package com.obveria.cityonhand.entity;

import java.io.Serializable;

/**
 * Implementing Serializable works here because String and int are both serializable, so a new
 * field of any other type must also be serializable.
 */
public class LoginInfoEntity implements Serializable {
	/**
	 * u_id and uID are two separate fields whose names differ only by an underscore and letter
	 * case, so check which one a caller reads before changing either.
	 */
	private String u_id;
	private String session_key;
	private String sex;
	private String user_address;
	private String user_coin;
	private String user_name;
	private String user_nickname;
	private String user_pic;
	private String user_tel;
	private String user_voice;
	private String background;
	private String uID;
	private String hx_pass;
	private String announce_num;
	private String announce;

	private String tj_num;
	/**
	 * The only primitive field, so an unset value reads as 0 rather than null, unlike every other
	 * field here.
	 */
	private int sj_num;
	private String ht_num;
	private String gf_num;
	private String eb_num;
	private String user_pass;
	private String gongkai;

	public int getSj_num() {
		return sj_num;
	}

	public void setSj_num(int sj_num) {
		this.sj_num = sj_num;
	}

	@Override
	public String toString() {
		// String values are wrapped in single quotes and a null field prints as 'null', while
		// sj_num prints bare. For example, sj_num 3 with u_id unset gives u_id='null' and
		// sj_num=3.
		return "LoginInfoEntity{" +
				"u_id='" + u_id + '\'' +
				", session_key='" + session_key + '\'' +
				", sex='" + sex + '\'' +
				", user_address='" + user_address + '\'' +
				", user_coin='" + user_coin + '\'' +
				", user_name='" + user_name + '\'' +
				", user_nickname='" + user_nickname + '\'' +
				", user_pic='" + user_pic + '\'' +
				", user_tel='" + user_tel + '\'' +
				", user_voice='" + user_voice + '\'' +
				", background='" + background + '\'' +
				", uID='" + uID + '\'' +
				", hx_pass='" + hx_pass + '\'' +
				", announce_num='" + announce_num + '\'' +
				", announce='" + announce + '\'' +
				", tj_num='" + tj_num + '\'' +
				", sj_num=" + sj_num +
				", ht_num='" + ht_num + '\'' +
				", gf_num='" + gf_num + '\'' +
				", eb_num='" + eb_num + '\'' +
				", user_pass='" + user_pass + '\'' +
				", gongkai='" + gongkai + '\'' +
				'}';
	}

	public String getGongkai() {
		return gongkai;
	}

	public void setGongkai(String gongkai) {
		this.gongkai = gongkai;
	}

	public String getUser_pass() {
		return user_pass;
	}
	public void setUser_pass(String user_pass) {
		this.user_pass = user_pass;
	}
	public String getHx_pass() {
		return hx_pass;
	}

	public void setHx_pass(String hx_pass) {
		this.hx_pass = hx_pass;
	}

	public String getuID() {
		return uID;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}

	public String getAnnounce_num() {
		return announce_num;
	}

	public void setAnnounce_num(String announce_num) {
		this.announce_num = announce_num;
	}

	public String getAnnounce() {
		return announce;
	}

	public void setAnnounce(String announce) {
		this.announce = announce;
	}

	public String getSession_key() {
		return session_key;
	}

	public void setSession_key(String session_key) {
		this.session_key = session_key;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}


	public String getSex() {
		return sex;
	}


	public void setSex(String sex) {
		this.sex = sex;
	}


	public String getUser_address() {
		return user_address;
	}


	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}


	public String getUser_coin() {
		return user_coin;
	}


	public void setUser_coin(String user_coin) {
		this.user_coin = user_coin;
	}


	public String getUser_name() {
		return user_name;
	}


	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}


	public String getUser_nickname() {
		return user_nickname;
	}


	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}


	public String getUser_pic() {
		return user_pic;
	}


	public void setUser_pic(String user_pic) {
		this.user_pic = user_pic;
	}


	public String getUser_tel() {
		return user_tel;
	}


	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}


	public String getUser_voice() {
		return user_voice;
	}


	public void setUser_voice(String user_voice) {
		this.user_voice = user_voice;
	}

	public String getTj_num() {
		return tj_num;
	}

	public void setTj_num(String tj_num) {
		this.tj_num = tj_num;
	}

	public String getHt_num() {
		return ht_num;
	}

	public void setHt_num(String ht_num) {
		this.ht_num = ht_num;
	}

	public String getGf_num() {
		return gf_num;
	}

	public void setGf_num(String gf_num) {
		this.gf_num = gf_num;
	}

	public String getEb_num() {
		return eb_num;
	}

	public void setEb_num(String eb_num) {
		this.eb_num = eb_num;
	}
}
