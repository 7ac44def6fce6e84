/*
 * Plain holder of six String fields with a getter and setter for each.
 */
package com.obveria.cityonhand.entity;

/**
 * No constructor is declared, so a new instance starts with every field null until its setter is
 * called.
 */
public class Peopel {
	private String kf_text;
	private String u_id;
	private String moren;
	private String user_nickname;
	private String user_tel;
	private String kf_name;
	public String getKf_name() {
		return kf_name;
	}
	public void setKf_name(String kf_name) {
		this.kf_name = kf_name;
	}
	public String getKf_text() {
		return kf_text;
	}
	public void setKf_text(String kf_text) {
		this.kf_text = kf_text;
	}
	public String getU_id() {
		return u_id;
	}
	public void setU_id(String u_id) {
		this.u_id = u_id;
	}
	public String getMoren() {
		return moren;
	}
	public void setMoren(String moren) {
		this.moren = moren;
	}
	public String getUser_nickname() {
		return user_nickname;
	}
	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	

}
