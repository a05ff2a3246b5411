/*
 * Renders the real tag classes through their components and templates, with no servlet container.
 * A Struts Dispatcher runs over a mock servlet context, and an H2 code table sits behind
 * Spring-registered services. Each test gets a fresh MockPageContext with an org1 user and an
 * empty ResultBean on the value stack. The test sets attributes on tags, opens and closes them in
 * page order, and then inspects the HTML written to the mock response. The Dispatcher and the
 * database are static and shared, while the page, response and result bean are rebuilt before each
 * test.
 */
package com.pelronor.ta3.view.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.core.common.api.dto.UserAccountInfo;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.persistence.PageBean;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;
import com.pelronor.webframework.session.UserSession;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.views.jsp.ComponentTagSupport;
import org.apache.struts2.views.jsp.TagUtils;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.w3c.dom.NodeList;

/**
 * 通过真实的标签类、组件和模板渲染ta标签（Struts Dispatcher + Spring mock页面上下文，码表在H2中）
 */
public class TaTagRenderTest {

	private static final MockServletContext SERVLET_CONTEXT = new MockServletContext();
	private MockHttpServletResponse response;
	private MockPageContext pageContext;
	/**
	 * Put on the value stack as resultBean. Tests fill its fieldData and lists before rendering to
	 * supply server-side values.
	 */
	private ResultBean resultBean;

	@BeforeClass
	public static void initStrutsAndCodeTable() {
		// Registering the instance lets TagUtils.getStack find a dispatcher and build a value
		// stack without a Struts filter.
		Dispatcher dispatcher = new Dispatcher(SERVLET_CONTEXT, new HashMap<String, String>());
		dispatcher.init();
		Dispatcher.setInstance(dispatcher);
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, since
		// DriverManagerDataSource opens a new connection for each use.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:tatag;DB_CLOSE_DELAY=-1");
		// Three SEX codes: 1 and 2 have no orgid, while 9 belongs to org9, not the page user's
		// org1. The choice tests therefore expect code 9 (未知) to be hidden.
		new JdbcTemplate(dataSource).batchUpdate("create table tacode(codetype varchar(50), codevalue varchar(50), codedesc varchar(200),"
				+ " py varchar(50), orgid varchar(50), parentvalue varchar(50))",
				"insert into tacode values('SEX','1','男','n',null,null),('SEX','2','女','n',null,null),('SEX','9','未知','wz','org9',null)");
		StaticApplicationContext context = new StaticApplicationContext();
		context.registerSingleton("baseService", BaseService.class, new MutablePropertyValues().add("dataSource", dataSource));
		context.registerSingleton("serviceLocator", ServiceLocator.class);
		// refresh creates both singletons, with baseService wired to the H2 data source.
		context.refresh();
	}

	@Before
	public void newPage() {
		MockHttpServletRequest request = new MockHttpServletRequest(SERVLET_CONTEXT);
		UserAccountInfo user = new UserAccountInfo();
		user.setOrgId("org1");
		// The org1 user decides which code rows are shown. user_perview_flag holds a single
		// permitted URL, and the button test expects sysapp.user.save to render and
		// sysapp.user.delete to be dropped.
		request.getSession().setAttribute(UserSession.USER_SESSION_KEY, new UserSession(user));
		request.getSession().setAttribute("user_perview_flag", Collections.singleton("/sysapp/user!save.do"));
		response = new MockHttpServletResponse();
		// UTF-8, so the Chinese labels come back intact from getContentAsString.
		response.setCharacterEncoding("UTF-8");
		pageContext = new MockPageContext(SERVLET_CONTEXT, request, response);
		// The stack is bound to this page context, and putting resultBean on it is how the tags
		// see server data.
		ValueStack stack = TagUtils.getStack(pageContext);
		resultBean = new ResultBean();
		stack.set("resultBean", resultBean);
	}

	/** 设置属性（成对的名称、值）后执行开始标签 */
	private ComponentTagSupport open(ComponentTagSupport tag, String... attrs) throws Exception {
		// attrs must hold name-value pairs, so its length must be even. For example,
		// ("id","g1","key","姓名") calls setId and then setKey.
		tag.setPageContext(pageContext);
		for (int i = 0; i < attrs.length; i += 2) {
			// BeanWrapperImpl converts each value to the setter's type and sets attributes by
			// property name, the way a JSP page would.
			new BeanWrapperImpl(tag).setPropertyValue(attrs[i], attrs[i + 1]);
		}
		// Only the start tag runs here. The caller closes the tag later, which lets tests nest
		// containers and write body text in between.
		tag.doStartTag();
		return tag;
	}

	private void render(ComponentTagSupport tag, String... attrs) throws Exception {
		open(tag, attrs).doEndTag();
	}

	private String html() throws Exception {
		// The JspWriter buffers its output, so it must be flushed before the response holds the
		// HTML.
		pageContext.getOut().flush();
		return response.getContentAsString();
	}

	@Test
	public void inputs() throws Exception {
		// Value for birthday from fieldData. The datefield tag is given no value attribute and
		// must echo this one.
		resultBean.getFieldData().put("birthday", "2020-01-02");
		// Tom<b> must come out escaped as Tom&lt;b&gt;, and maxLength 20 becomes data-validType
		// length[0,20].
		render(new TaTextfieldTag(), "id", "userName", "key", "姓名", "value", "Tom<b>", "required", "true", "maxLength", "20");
		render(new TaDatefieldTag(), "id", "birthday", "key", "生日");
		String html = html();
		assertTrue(html, html.contains("<div class=\"fielddiv\"><label for=\"userName\">姓名<span class=\"required\">*</span></label>"
				+ "<input type=\"text\" class=\"textinput\" id=\"userName\" name=\"dto['userName']\" value=\"Tom&lt;b&gt;\" required=\"required\""));
		assertTrue(html, html.contains("data-validType=\"length[0,20]\""));
		assertTrue(html, html.contains("<label for=\"birthday\">生日</label><input type=\"text\" class=\"textinput datefield\" id=\"birthday\""
				+ " name=\"dto['birthday']\" value=\"2020-01-02\""));
	}

	@Test
	public void choicesFromCodeTable() throws Exception {
		// fieldData sex=2 selects 女. The options come from the SEX rows visible to org1, which are
		// codes 1 and 2.
		resultBean.getFieldData().put("sex", "2");
		render(new TaSelectinputTag(), "id", "sex", "key", "性别", "collection", "SEX");
		render(new TaSelectinputTag(), "id", "kind", "data", "[{'id':'a','name':'甲'}]");
		render(new TaRadiogroupTag(), "id", "sex2", "collection", "SEX");
		render(new TaCheckboxgroupTag(), "id", "sex3", "collection", "SEX", "key", "多选");
		String html = html();
		assertTrue(html, html.contains("<select id=\"sex\" name=\"dto['sex']\" data-collection=\"SEX\"><option value=\"1\">男</option>"
				+ "<option value=\"2\" selected=\"selected\">女</option></select>"));
		assertTrue(html, html.contains("<select id=\"kind\" name=\"dto['kind']\"><option value=\"a\">甲</option></select>"));
		// Ids are built as id_index, so sex2_1 is the second visible code, 2 (女).
		assertTrue(html, html.contains("<input type=\"radio\" id=\"sex2_1\" name=\"dto['sex2']\" value=\"2\"/><label for=\"sex2_1\">女</label>"));
		assertTrue(html, html.contains("<label for=\"sex3\">多选</label><input type=\"checkbox\" id=\"sex3_0\" name=\"dto['sex3']\" value=\"1\"/>"));
		assertFalse("另一机构的码值不显示", html.contains("未知"));
	}

	@Test
	public void buttonsFollowUserPermissions() throws Exception {
		// An authentication is present while the buttons render. It is cleared in finally so later
		// tests run without one.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("tester", ""));
		try {
			render(new TaButtonTag(), "id", "sysapp.user.save", "key", "保存", "onClick", "save()");
			render(new TaButtonTag(), "id", "sysapp.user.delete", "key", "删除");
			// hotKey C is rendered as data-hotKey Alt+C.
			render(new TaButtonTag(), "id", "close", "key", "关闭", "hotKey", "C");
		} finally {
			SecurityContextHolder.clearContext();
		}
		String html = html();
		assertTrue(html, html.contains("<button type=\"button\" class=\"sexybutton\" id=\"sysapp.user.save\" onclick=\"save()\">保存</button>"));
		assertFalse(html, html.contains("删除"));
		assertTrue(html, html.contains("id=\"close\" data-hotKey=\"Alt+C\">关闭</button>"));
	}

	@Test
	public void containersWrapTheirBody() throws Exception {
		// Tags are opened outermost first and closed innermost first (tab, tabs, fieldset, panel,
		// form), matching their nesting in a JSP.
		ComponentTagSupport form = open(new TaFormTag(), "id", "f1", "action", "save.do");
		ComponentTagSupport panel = open(new TaPanelTag(), "id", "p1", "key", "面板");
		ComponentTagSupport fieldset = open(new TaFieldsetTag(), "id", "fs1", "key", "基本信息");
		ComponentTagSupport tabs = open(new TaTabsTag(), "id", "ts1");
		ComponentTagSupport tab = open(new TaTabTag(), "id", "t1", "key", "第一页");
		// Written straight to the page's writer, standing in for JSP body content between the open
		// and close calls.
		pageContext.getOut().write("BODY");
		for (ComponentTagSupport tag : Arrays.asList(tab, tabs, fieldset, panel, form)) {
			tag.doEndTag();
		}
		String html = html();
		assertTrue(html, html.matches("(?s)<form id=\"f1\"[^>]* action=\"save.do\" method=\"POST\">\\s*"
				+ "<div class=\"panel\" id=\"p1\"[^>]*><div class=\"panel-header\">面板</div><div class=\"panel-body\">\\s*"
				+ "<fieldset id=\"fs1\"[^>]*><legend>基本信息</legend>\\s*<div class=\"tabs\" id=\"ts1\">\\s*"
				+ "<div class=\"tab\" id=\"t1\"><div class=\"tab-title\">第一页</div>\\s*BODY</div>\\s*</div>\\s*</fieldset>\\s*</div></div>\\s*</form>\\s*"));

		// 容器组件对象只交给模板，不作 data-* 输出
		newPage();
		// newPage has reset the response and result bean, so only the toolbar and query output are
		// checked below.
		ComponentTagSupport toolbarPanel = open(new TaPanelTag(), "id", "p2", "withToolBar", "true");
		render(new TaPanelToolbarTag(), "id", "tb2");
		toolbarPanel.doEndTag();
		ComponentTagSupport query = open(new TaQueryTag(), "id", "q1");
		render(new TaBasicFieldTag(), "id", "bf1");
		query.doEndTag();
		html = html();
		assertTrue(html, html.contains("id=\"tb2\"") && html.contains("id=\"bf1\""));
		assertFalse(html, html.contains("components.Ta"));
	}

	@Test
	public void datagridWithItemsAndPageBean() throws Exception {
		// A PageBean with one row and total 1 becomes the grid's data-data JSON, HTML-escaped with
		// &quot;.
		resultBean.getLists().put("g1", new PageBean(Collections.singletonList(Collections.singletonMap("name", "Tom")), 1));
		ComponentTagSupport grid = open(new TaDataGridTag(), "id", "g1");
		render(new TaDataGridItemTag(), "id", "name", "key", "姓名", "width", "100");
		// The collection column embeds the SEX codes for org1 as data-collectionData JSON.
		render(new TaDataGridItemTag(), "id", "sex", "key", "性别", "collection", "SEX");
		grid.doEndTag();
		String html = html();
		assertTrue(html, html.matches("(?s)<div class=\"datagrid\" style=\"height:150px\" id=\"g1\" data-data=\"\\{&quot;list&quot;:"
				+ "\\[\\{&quot;name&quot;:&quot;Tom&quot;\\}\\],&quot;total&quot;:1\\}\"><table><thead><tr>\\s*"
				+ "<th id=\"name\" data-width=\"100\" data-field=\"name\" data-grid=\"g1\">姓名\\s*</th>\\s*"
				+ "<th id=\"sex\" data-collection=\"SEX\" data-field=\"sex\" data-grid=\"g1\" data-collectionData=\"\\[.*&quot;name&quot;:&quot;女&quot;.*\\]\">性别\\s*</th>\\s*"
				+ "</tr></thead><tbody></tbody></table></div>\\s*"));
	}

	@Test
	public void containerHeightsAndEvaluatedCols() throws Exception {
		// Heights pass through as CSS: 10em and auto stay unchanged, and the trailing space in
		// "100px " is dropped.
		render(new TaBoxTag(), "id", "b1", "height", "10em");
		render(new TaBoxTag(), "id", "b2", "height", "100px ");
		render(new TaPanelHideBoxTag(), "id", "h1", "height", "auto");
		// %{1+2} in a tag attribute is evaluated as an expression, giving data-cols 3. Server data
		// with the same text is shown as is.
		render(new TaBoxTag(), "id", "b3", "cols", "%{1+2}");
		String html = html();
		assertTrue(html, html.contains("style=\"height:10em;") && html.contains("style=\"height:100px;") && html.contains("style=\"height:auto;"));
		assertTrue(html, html.contains("id=\"b3\" data-cols=\"3\" data-layout=\"column\""));
	}

	@Test
	public void checkboxInGroupMatchesWholeValues() throws Exception {
		// Values are matched as whole items of the comma list, so 10 is checked and 1 stays
		// unchecked even though "10" contains "1".
		resultBean.getFieldData().put("g", "10,2");
		ComponentTagSupport group = open(new TaCheckboxgroupTag(), "id", "g");
		render(new TaCheckboxTag(), "id", "c1", "key", "一", "value", "1");
		render(new TaCheckboxTag(), "id", "c10", "key", "十", "value", "10");
		group.doEndTag();
		String html = html();
		assertTrue(html, html.contains("id=\"c1\" name=\"dto['g']\" value=\"1\"/>"));
		assertTrue(html, html.contains("id=\"c10\" name=\"dto['g']\" value=\"10\" checked=\"checked\"/>"));
	}

	@Test
	public void tdCutsToAnyMaxLength() throws Exception {
		// "a中bc" is 4 characters. With maxLength 1 and also with 0, the cell shows "..." and keeps
		// the full text in its title.
		resultBean.getFieldData().put("t1", "a中bc");
		render(new TaTdTag(), "id", "t1", "maxLength", "1");
		render(new TaTdTag(), "id", "t1", "maxLength", "0");
		String html = html();
		assertTrue(html, html.contains("data-maxLength=\"1\" title=\"a中bc\">...") && html.contains("data-maxLength=\"0\" title=\"a中bc\">..."));
	}

	@Test
	public void spinnerComparesDecimalBounds() throws Exception {
		// defValue 0.2 is below min 0.5 and is raised to 0.5, while 1.5 is above min 1 and kept.
		// Both comparisons involve fractions, so the bounds must be compared as decimals.
		render(new TaSpinnerTag(), "id", "s1", "min", "0.5", "defValue", "0.2");
		render(new TaSpinnerTag(), "id", "s2", "min", "1", "defValue", "1.5");
		String html = html();
		assertTrue(html, html.contains("data-min=\"0.5\" data-defValue=\"0.5\"") && html.contains("data-min=\"1\" data-defValue=\"1.5\""));
	}

	/** 标签未给值时，依次取request、session中同id的属性回显 */
	@Test
	public void emptyInputsFilledFromRequestOrSession() throws Exception {
		// None of these ids has a value attribute or a fieldData entry. Each value must therefore
		// come from the request attribute, or else the session attribute, of the same name.
		pageContext.getRequest().setAttribute("t1", "req");
		pageContext.getSession().setAttribute("t2", "ses");
		pageContext.getRequest().setAttribute("n1", "12");
		pageContext.getSession().setAttribute("a1", "备注");
		pageContext.getRequest().setAttribute("i1", "202001");
		pageContext.getSession().setAttribute("d1", "2020-01-02");
		pageContext.getRequest().setAttribute("sp1", "3");
		render(new TaTextfieldTag(), "id", "t1");
		render(new TaTextfieldTag(), "id", "t2");
		render(new TaNumberfieldTag(), "id", "n1");
		render(new TaTextareaTag(), "id", "a1");
		render(new TaIssueTag(), "id", "i1");
		render(new TaDatefieldTag(), "id", "d1");
		render(new TaSpinnerTag(), "id", "sp1");
		String html = html();
		assertTrue(html, html.contains("id=\"t1\" name=\"dto['t1']\" value=\"req\""));
		assertTrue(html, html.contains("id=\"t2\" name=\"dto['t2']\" value=\"ses\""));
		assertTrue(html, html.contains("id=\"n1\" name=\"dto['n1']\" value=\"12\""));
		assertTrue(html, html.contains(">备注</textarea>"));
		assertTrue(html, html.contains("id=\"i1\" name=\"dto['i1']\" value=\"202001\""));
		assertTrue(html, html.contains("id=\"d1\" name=\"dto['d1']\" value=\"2020-01-02\""));
		assertTrue(html, html.contains("id=\"sp1\" name=\"dto['sp1']\" value=\"3\""));
	}

	/** 后台数据原样输出：不作表达式求值，拼成的JSON也合法 */
	@Test
	public void dataFromServerIsShownAsItIs() throws Exception {
		// %{1+1} in fieldData must not be evaluated: it renders literally, unlike the same text in
		// a tag attribute.
		resultBean.getFieldData().put("t1", "%{1+1}");
		resultBean.getFieldData().put("n2", "%{1+1}");
		resultBean.getFieldData().put("i2", "%{1+1}");
		resultBean.getFieldData().put("d2", "%{1+1}");
		resultBean.getFieldData().put("sp2", "%{1+1}");
		// The _sel_ entry supplies the option list for select s2, and selectFirstValue marks its
		// only option selected.
		resultBean.getFieldData().put("_sel_s2", "[{\"id\":\"%{1+1}\",\"name\":\"x\"}]");
		resultBean.getFieldData().put("s3", "%{1+1}");
		// The tree value "11,%{1+1}" feeds select tree st1 through treeId, and its
		// data-tagetDESCValue must keep %{1+1} literally.
		resultBean.getFieldData().put("tree1", "11,%{1+1}");
		resultBean.getLists().put("g2", new PageBean(Collections.emptyList(), 0));
		// A quote in a request value must become &quot; in both the option value and its text.
		pageContext.getRequest().setAttribute("s1", "a\"b");
		pageContext.getRequest().setAttribute("g1", "%{1+1}");
		render(new TaTextfieldTag(), "id", "t1");
		render(new TaNumberfieldTag(), "id", "n2");
		render(new TaIssueTag(), "id", "i2");
		render(new TaDatefieldTag(), "id", "d2");
		render(new TaSpinnerTag(), "id", "sp2");
		render(new TaSelectinputTag(), "id", "s2", "selectFirstValue", "true");
		render(new TaSelectinputTag(), "id", "s3");
		render(new TaSelectTreeTag(), "id", "st1", "treeId", "tree1");
		render(new TaDataGridTag(), "id", "g1");
		render(new TaDataGridTag(), "id", "g2", "data", "[{'a':'1'}]");
		render(new TaSelectinputTag(), "id", "s1");
		String html = html();
		assertTrue(html, html.contains("id=\"t1\" name=\"dto['t1']\" value=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"n2\" name=\"dto['n2']\" value=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"i2\" name=\"dto['i2']\" value=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"d2\" name=\"dto['d2']\" value=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"sp2\" name=\"dto['sp2']\" value=\"%{1+1}\""));
		assertTrue(html, html.contains("<option value=\"%{1+1}\" selected=\"selected\">x</option>"));
		assertTrue(html, html.contains("<option value=\"%{1+1}\" selected=\"selected\">%{1+1}</option>"));
		assertTrue(html, html.contains("data-tagetDESCValue=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"g1\" data-data=\"%{1+1}\""));
		assertTrue(html, html.contains("id=\"g2\" data-data=\"[{'a':'1'}]\""));
		assertTrue(html, html.contains("<option value=\"a&quot;b\" selected=\"selected\">a&quot;b</option>"));
	}

	/** TLD中的每个标签（放在表格列中，datagridEditor需要它）只设id即输出HTML */
	@Test
	public void everyTagOfTheTldRenders() throws Exception {
		// Reads every tag-class entry from the TLD on the classpath. The count of 48 makes the
		// test fail here when a tag is added or removed.
		NodeList classes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(getClass().getResourceAsStream("/META-INF/ta.tld")).getElementsByTagName("tag-class");
		assertEquals(48, classes.getLength());
		for (int i = 0; i < classes.getLength(); i++) {
			newPage();
			// An open grid column is the surrounding context for each tag. before records the
			// length so far, so the check sees only the new tag's output.
			open(new TaDataGridItemTag(), "id", "c", "key", "c", "width", "9");
			int before = html().length();
			render((ComponentTagSupport) Class.forName(classes.item(i).getTextContent().trim()).newInstance(), "id", "x" + i);
			// Passes only if the tag added non-blank output beyond what was there before.
			assertTrue(classes.item(i).getTextContent(), html().trim().length() > before);
		}
	}
}
