/*
 * Inserts one server exception log row into taserverexceptionlog, binding the fourteen PO
 * properties by position in column order; nothing is read back.
 */
package com.pelronor.modules.sysapp.domain.dao;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.pelronor.modules.sysapp.domain.po.TaserverexceptionlogPo;

/**
 * 服务端异常日志
 */
public class TaserverexceptionlogDao extends JdbcDaoSupport {

	public void save(TaserverexceptionlogPo po) {
		// The column list and the argument list must stay in the same order. The id comes from the
		// caller, not from the database.
		getJdbcTemplate().update("insert into taserverexceptionlog (id, ipaddress, port, type, content, syspath, clientip, url,"
				+ " menuid, menuname, useragent, time, exceptiontype, parameter) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				po.getId(), po.getIpaddress(), po.getPort(), po.getType(), po.getContent(), po.getSyspath(), po.getClientip(),
				po.getUrl(), po.getMenuid(), po.getMenuname(), po.getUseragent(), po.getTime(), po.getExceptiontype(),
				po.getParameter());
	}
}
