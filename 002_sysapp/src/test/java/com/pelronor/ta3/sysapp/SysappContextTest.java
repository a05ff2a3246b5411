package com.pelronor.ta3.sysapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.web.method.HandlerMethod;

import com.pelronor.core.common.api.dto.UserAccountInfo;
import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.common.ta3.event.TaEvent;
import com.pelronor.modules.sysapp.domain.blo.IRegionSupportBlo;
import com.pelronor.ta3.sysapp.signrecord.service.SignRecordService;
import com.pelronor.ta3.sysapp.synclog.eventresource.SyncLogEventResource;

/** 根上下文中的签到签退、区划查询和异常日志(与SysappWebTest共用同一上下文) */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:spring/applicationContext.xml"),
		@ContextConfiguration("classpath:spring/dispatcher-servlet.xml") })
public class SysappContextTest {

	@Resource
	private ApplicationContext context;
	@Resource
	private SignRecordService signRecordService;
	@Resource
	private IRegionSupportBlo regionSupportBlo;
	@Resource
	private DataSource dataSource;

	private JdbcTemplate jdbcTemplate;

	@Before
	public void setUp() {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Test
	public void signInAndOut() {
		UserAccountInfo user = new UserAccountInfo();
		user.setUserid(901L);
		TaParamDto dto = new TaParamDto();
		dto.setUser(user);
		dto.put("ip", "127.0.0.1");
		assertFalse("sign out with no record", signRecordService.signOut(dto));
		assertTrue(signRecordService.signIn(dto));
		assertFalse("repeat sign in", signRecordService.signIn(dto));
		assertTrue(signRecordService.signOut(dto));
		assertFalse("repeat sign out", signRecordService.signOut(dto));
		assertEquals("[{SIGNSTATE=1, IP=127.0.0.1}, {SIGNSTATE=2, IP=127.0.0.1}]", jdbcTemplate
				.queryForList("select signstate, ip from tasignrecord where userid = ? order by id", 901L).toString());
	}

	@Test
	public void subRegions() {
		assertArrayEquals(new Object[] { "510100", "510300", "510400" },
				regionSupportBlo.querySubRegions("510000").keySet().toArray());
		assertEquals("锦江区", regionSupportBlo.querySubRegions("510100").get("510104"));
		assertTrue(regionSupportBlo.querySubRegions("999999").isEmpty());
	}

	@Test
	public void exceptionLogByMode() throws Exception {
		String logId = publishException();
		Map<String, Object> row = null;
		for (int i = 0; i < 50 && row == null; i++) {
			Thread.sleep(100);
			row = jdbcTemplate.queryForList("select * from taserverexceptionlog where id = ?", logId).stream().findFirst().orElse(null);
		}
		assertEquals("java.lang.IllegalStateException", row.get("TYPE"));
		assertEquals("1", row.get("EXCEPTIONTYPE"));
		assertEquals("8080", row.get("PORT"));
		assertTrue(new String((byte[]) row.get("CONTENT")).startsWith("java.lang.IllegalStateException: boom"));

		System.setProperty("logRecoredMode", "1");
		try {
			logId = publishException();
			Thread.sleep(500);
			assertEquals(0, jdbcTemplate.queryForObject("select count(*) from taserverexceptionlog where id = ?", Integer.class, logId).intValue());
		} finally {
			System.clearProperty("logRecoredMode");
		}
	}

	private String publishException() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/signrecord/x.do");
		request.addParameter("sign", "in");
		TaParamDto dto = new TaParamDto();
		dto.put("request", request);
		dto.put("handlerMethod", new HandlerMethod(this, getClass().getMethod("subRegions")));
		dto.put("exception", new IllegalStateException("boom"));
		String logId = UUID.randomUUID().toString();
		dto.put("logId", logId);
		dto.put("host", "127.0.0.1");
		dto.put("port", "8080");
		context.publishEvent(new TaEvent(new SyncLogEventResource("syncLog", dto)));
		return logId;
	}
}
