/*
 * Drives the application's dispatcher configuration through MockMvc against the shared test
 * database. One test walks a user through sign-in and sign-out, checking both the JSON replies and
 * the stored rows. Another checks the exact sub-region JSON for a known city code. A third lets
 * the handler fail and polls the exception log table until the resolver's event has produced a
 * row.
 */
package com.pelronor.ta3.sysapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronor.core.common.api.dto.UserAccountInfo;
import com.pelronor.webframework.session.UserSession;

/** 经程序自己的DispatcherServlet配置：签到签退、下级区划、控制器异常写入日志表 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:spring/applicationContext.xml"),
		@ContextConfiguration("classpath:spring/dispatcher-servlet.xml") })
public class SysappWebTest {

	private static final String SIGN = "/signrecord/signRecordAction!signstate.do";

	@Resource
	private WebApplicationContext wac;
	@Resource
	private DataSource dataSource;

	private MockMvc mvc;

	@Before
	public void setUp() {
		mvc = MockMvcBuilders.webAppContextSetup(wac).build();
	}

	// Sends one sign request within the given session and parses the body as JSON. The reply
	// carries the outcome in fieldData.signmsg and any message in msg.
	private JSONObject sign(MockHttpSession session, String sign) throws Exception {
		String body = mvc.perform(get(SIGN).param("sign", sign).session(session)).andReturn().getResponse().getContentAsString();
		return JSON.parseObject(body);
	}

	@Test
	public void signInThenOut() throws Exception {
		UserAccountInfo user = new UserAccountInfo();
		user.setUserid(902L);
		MockHttpSession session = new MockHttpSession();
		// A UserSession stored under its key gives the handler a user. User 902 keeps these rows
		// apart from other users' rows.
		session.setAttribute(UserSession.USER_SESSION_KEY, new UserSession(user));
		// Order matters, since each step depends on rows left by the previous ones. A sign-out
		// before any sign-in fails, and a second sign-in is refused. A sign-out after a sign-in
		// succeeds, and a second sign-out fails.
		assertEquals("sign out with no record", "out_fail", sign(session, "out").getJSONObject("fieldData").getString("signmsg"));
		assertEquals("in_success", sign(session, "in").getJSONObject("fieldData").getString("signmsg"));
		JSONObject again = sign(session, "in");
		assertEquals("in_fail", again.getJSONObject("fieldData").getString("signmsg"));
		assertEquals("不能重复签到", again.getString("msg"));
		assertEquals("out_success", sign(session, "out").getJSONObject("fieldData").getString("signmsg"));
		assertEquals("out_fail", sign(session, "out").getJSONObject("fieldData").getString("signmsg"));
		// Only the two successful calls leave rows, in order, each with the mock request's remote
		// address 127.0.0.1.
		assertEquals("[{SIGNSTATE=1, IP=127.0.0.1}, {SIGNSTATE=2, IP=127.0.0.1}]", new JdbcTemplate(dataSource)
				.queryForList("select signstate, ip from tasignrecord where userid = ? order by id", 902L).toString());
	}

	@Test
	public void subRegions() throws Exception {
		// The body must match exactly, so the map's code order is part of the contract: 510104
		// comes before 510105.
		mvc.perform(get("/sysapp/regionSupportController!querySubRegions.do").param("code", "510100"))
				.andExpect(content().string("{\"510104\":\"锦江区\",\"510105\":\"青羊区\"}"));
	}

	@Test
	public void controllerExceptionLogged() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Rows are counted by type because the id is generated inside the resolver. The before
		// value keeps the test independent of earlier rows.
		String count = "select count(*) from taserverexceptionlog where type = 'java.lang.NullPointerException'";
		int before = jdbc.queryForObject(count, Integer.class);
		try {
			// With no user in the session, the handler throws. Since the resolver returns null,
			// MockMvc rethrows the exception.
			mvc.perform(get(SIGN).param("sign", "in"));
			fail("a sign in without a user fails in the handler");
		} catch (Exception expected) {
			// 容器给出错误响应
		}
		// Polls up to 50 times, 100 ms apart, for the count to rise, since the row may be written
		// after the request has returned.
		for (int i = 0; i < 50 && jdbc.queryForObject(count, Integer.class) == before; i++) {
			Thread.sleep(100);
		}
		assertEquals(before + 1, jdbc.queryForObject(count, Integer.class).intValue());
		// The parameter column holds the snapshot's parameters as UTF-8 JSON, where sign=in shows
		// up as "sign":["in"].
		assertTrue(new String(jdbc.queryForObject("select parameter from taserverexceptionlog where type = 'java.lang.NullPointerException'",
				byte[].class), "UTF-8").contains("\"sign\":[\"in\"]"));
	}
}
