/*
 * Reads code-table entries from tacode through a JdbcTemplate built in setDataSource, which must
 * be called before any query. Each query filters by code type. When an org is given, it also keeps
 * only rows of that org or rows with no org.
 */
package com.pelronor.sysframework.service;

import com.pelronor.sysframework.codetable.domain.AppCode;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * 基础服务：码表(tacode)查询。org为null时不按机构过滤，否则取该机构的及不属任何机构的码值
 */
public class BaseService {

	private static final String SELECT = "select codevalue, codedesc, py, parentvalue from tacode where codetype = ?";

	private static final String ORG_FILTER = " and (orgid = ? or orgid is null)";

	/**
	 * Maps columns by name onto AppCode fields; one shared instance, since it holds no state.
	 */
	private static final RowMapper<AppCode> MAPPER = new RowMapper<AppCode>() {
		@Override
		public AppCode mapRow(ResultSet rs, int rowNum) throws SQLException {
			AppCode code = new AppCode();
			code.setCodeValue(rs.getString("codevalue"));
			code.setCodeDESC(rs.getString("codedesc"));
			code.setPy(rs.getString("py"));
			code.setParentValue(rs.getString("parentvalue"));
			return code;
		}
	};

	private JdbcTemplate jdbcTemplate;

	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/** 取码表类型type的全部码值 */
	public List<AppCode> getCodeList(String type, String org) {
		if (org == null) {
			return jdbcTemplate.query(SELECT + " order by codevalue", MAPPER, type);
		}
		// With org "ORG1", rows of ORG1 and rows with a null orgid are returned, and rows of any
		// other org are not.
		return jdbcTemplate.query(SELECT + ORG_FILTER + " order by codevalue", MAPPER, type, org);
	}

	/** 取码值value的描述，没有时返回null */
	public String getCodeDesc(String type, String value, String org) {
		List<AppCode> list = org == null
				? jdbcTemplate.query(SELECT + " and codevalue = ?", MAPPER, type, value)
				: jdbcTemplate.query(SELECT + " and codevalue = ?" + ORG_FILTER, MAPPER, type, value, org);
		// The query has no ordering, so when several rows share the value, as one with the org and
		// one without can, the first row returned is used.
		return list.isEmpty() ? null : list.get(0).getCodeDESC();
	}
}
