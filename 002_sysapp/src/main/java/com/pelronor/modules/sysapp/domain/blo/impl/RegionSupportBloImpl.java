/*
 * Answers the sub-region query with a single JDBC query against taregion. It fills an
 * insertion-ordered map row by row, so the result keeps the SQL's order by code.
 */
package com.pelronor.modules.sysapp.domain.blo.impl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;

import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.pelronor.modules.sysapp.domain.blo.IRegionSupportBlo;

/**
 * 行政区划查询(表taregion)
 */
public class RegionSupportBloImpl extends JdbcDaoSupport implements IRegionSupportBlo {

	@Override
	public LinkedHashMap<String, String> querySubRegions(String code) {
		// LinkedHashMap keeps the rows in code order. With no matching rows, the empty map is
		// returned rather than null.
		final LinkedHashMap<String, String> regions = new LinkedHashMap<String, String>();
		getJdbcTemplate().query("select code, name from taregion where parentcode = ? order by code", new RowCallbackHandler() {
			@Override
			public void processRow(ResultSet rs) throws SQLException {
				regions.put(rs.getString("code"), rs.getString("name"));
			}
		}, code);
		return regions;
	}
}
