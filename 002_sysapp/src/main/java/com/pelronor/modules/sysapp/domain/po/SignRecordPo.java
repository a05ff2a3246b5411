/*
 * Mutable serializable row for tasignrecord. SignRecordDao fills it by property name when reading
 * and reads it through its getters when inserting, so property names must match the column names.
 */
package com.pelronor.modules.sysapp.domain.po;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 签到签退记录(表tasignrecord)，signstate：1签到 2签退
 */
public class SignRecordPo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ip;
	private String mac;
	private String signstate;
	/**
	 * Time of the sign event as stored. SignRecordDao picks the latest record by id, not by this
	 * value.
	 */
	private Timestamp signtime;
	private Long userid;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getSignstate() {
		return signstate;
	}

	public void setSignstate(String signstate) {
		this.signstate = signstate;
	}

	public Timestamp getSigntime() {
		return signtime;
	}

	public void setSigntime(Timestamp signtime) {
		this.signtime = signtime;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}
}
