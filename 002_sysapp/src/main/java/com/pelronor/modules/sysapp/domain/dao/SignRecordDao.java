/*
 * Writes and reads sign-in and sign-out rows of tasignrecord through the inherited JdbcTemplate.
 * Each save adds one row, and the newest row for a user is the one with the highest id.
 */
package com.pelronor.modules.sysapp.domain.dao;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.pelronor.modules.sysapp.domain.po.SignRecordPo;

/**
 * 签到签退记录
 */
public class SignRecordDao extends JdbcDaoSupport {

	public void saveSignRecord(SignRecordPo po) {
		getJdbcTemplate().update("insert into tasignrecord (userid, ip, mac, signstate, signtime) values (?, ?, ?, ?, ?)",
				po.getUserid(), po.getIp(), po.getMac(), po.getSignstate(), po.getSigntime());
	}

	/** 用户最近一条记录，没有时为null */
	public SignRecordPo queryLastSignByUserId(Long userid) {
		// Newest here means the highest id, not the latest signtime. BeanPropertyRowMapper maps
		// the five selected columns onto the matching SignRecordPo properties.
		List<SignRecordPo> list = getJdbcTemplate().query(
				"select userid, ip, mac, signstate, signtime from tasignrecord where userid = ? order by id desc limit 1",
				new BeanPropertyRowMapper<SignRecordPo>(SignRecordPo.class), userid);
		return list.isEmpty() ? null : list.get(0);
	}
}
