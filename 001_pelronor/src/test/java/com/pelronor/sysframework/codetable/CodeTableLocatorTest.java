/*
 * Checks code lookups on an H2 in-memory table: org filtering, codevalue ordering, JSON shape, and
 * pId only in level lists. setUp wires BaseService into ServiceLocator, which CodeTableLocator
 * needs.
 */
package com.pelronor.sysframework.codetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelronor.sysframework.codetable.service.CodeTableLocator;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class CodeTableLocatorTest {

	private static BaseService baseService = new BaseService();

	@BeforeClass
	public static void setUp() {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the table
		// outlives setUp.
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:h2:mem:codetable;DB_CLOSE_DELAY=-1", "sa", "");
		JdbcTemplate jdbc = new JdbcTemplate(ds);
		jdbc.execute("create table tacode (codetype varchar(50), codevalue varchar(50), codedesc varchar(200),"
				+ " py varchar(50), orgid varchar(50), parentvalue varchar(50))");
		// SEX rows are inserted out of order and one belongs only to ORG2, so both sorting and org
		// filtering are tested.
		jdbc.execute("insert into tacode values ('SEX','2','female','nv',null,null), ('SEX','1','male','n',null,null),"
				+ " ('SEX','9','other','qt','ORG2',null), ('AREA','01','city','cs',null,null), ('AREA','0101','town','zh',null,'01')");
		baseService.setDataSource(ds);
		StaticApplicationContext ctx = new StaticApplicationContext();
		ctx.getBeanFactory().registerSingleton("baseService", baseService);
		new ServiceLocator().setApplicationContext(ctx);
	}

	@Test
	public void codeListJsonFromTheCodeTable() {
		CodeTableLocator locator = CodeTableLocator.getInstance();
		// ORG1 sees codes 1 and 2 in order, but not 9, which belongs to ORG2.
		assertEquals("[{\"id\":\"1\",\"name\":\"male\",\"py\":\"n\"},{\"id\":\"2\",\"name\":\"female\",\"py\":\"nv\"}]",
				locator.getCodeListJson("SEX", "ORG1"));
		assertEquals(3, baseService.getCodeList("SEX", null).size());
		// ORG2 sees its own row plus both rows with no org: 3 in all.
		assertEquals(3, baseService.getCodeList("SEX", "ORG2").size());
		// The top-level 01 has no pId key because its null parent is dropped.
		assertEquals("[{\"id\":\"01\",\"name\":\"city\",\"py\":\"cs\"},{\"id\":\"0101\",\"name\":\"town\",\"py\":\"zh\",\"pId\":\"01\"}]",
				locator.getCodeLevelListJson("AREA", null));
	}

	@Test
	public void codeDescHonoursTheOrg() {
		assertEquals("female", baseService.getCodeDesc("SEX", "2", "ORG1"));
		assertEquals("other", baseService.getCodeDesc("SEX", "9", null));
		// Code 9 exists only for ORG2, so ORG1 gets null.
		assertNull(baseService.getCodeDesc("SEX", "9", "ORG1"));
	}
}
