/*
 * Serializable holder for the logged-in user's id and organisation id, kept by UserSession and
 * carried by TaParamDto.
 */
package com.pelronor.core.common.api.dto;

import java.io.Serializable;

/**
 * 当前登录用户
 */
public class UserAccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long userid;
	private String orgId;

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
