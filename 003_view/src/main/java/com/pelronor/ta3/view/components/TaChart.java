/*
 * Backs a chart tag in Struts: each tag attribute arrives as raw text through an annotated setter,
 * and evaluateExtraParams, run at render time after the setters, resolves every attribute that was
 * set through findString against the value stack. It then publishes the result as a template
 * parameter of the same name for the "tachart" template. Nothing is parsed or checked in Java;
 * series data, categories and callback bodies pass through as text for the template to place. A
 * few parameters depend on others: display folds into cssStyle, and some handlers or label options
 * are kept only when a companion attribute is literally "true".
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 图表组件
 */
@StrutsTag(name = "chart", tldBodyContent = "empty", tldTagClass = "com.pelronor.ta3.view.tag.TaChartTag", description = "图表")
public class TaChart extends AbstractInputElement {

	/**
	 * Template name that getDefaultTemplate hands to the rendering machinery; changing it changes
	 * which template file is looked up.
	 */
	public static final String TEMPLATE = "tachart";
	/**
	 * Holds the fully qualified class name, com.pelronor.ta3.view.components.TaChart, computed
	 * once when the class loads.
	 */
	public static final String COMPONENT_NAME = TaChart.class.getName();
	/**
	 * Every attribute field keeps the text exactly as set on the tag. Null means the attribute was
	 * absent, and evaluateExtraParams then adds no parameter for it. An empty string is still
	 * non-null, so it is passed on for every field except seriesData.
	 */
	protected String chartType;
	protected String inverted;
	protected String chartStyle;
	protected String chartClick;
	protected String chartSelection;
	protected String chartLoad;
	protected String chartRedraw;
	protected String chartAddSeries;
	protected String zoomType;
	/**
	 * Title fields; titleX, titleY and titleMargin are stored as text, so numbers such as "8" are
	 * not validated here.
	 */
	protected String titleText;
	protected String titleAlign;
	protected String titleFloating;
	protected String titleMargin;
	protected String titleStyle;
	protected String titleVerticalAlign;
	protected String titleX;
	protected String titleY;
	protected String subtitleText;
	protected String subtitleAlign;
	protected String subtitleFloating;
	protected String subtitleStyle;
	protected String subtitleVerticalAlign;
	protected String subtitleX;
	protected String subtitleY;
	/**
	 * Axis fields; categories holds a literal array text such as ['Jan','Feb'], forwarded
	 * unchanged apart from findString evaluation.
	 */
	protected String categories;
	protected String xFormatter;
	protected String xTitleText;
	protected String yTitleText;
	protected String yFormatter;
	/**
	 * Legend layout fields; xlegend and ylegend are the legend offsets, kept apart from
	 * titleX/titleY and subtitleX/subtitleY.
	 */
	protected String legendAlign;
	protected String legendLayout;
	protected String legendFloating;
	protected String labelFormatter;
	protected String labelWidth;
	protected String xlegend;
	protected String ylegend;
	protected String labelItemWidth;
	protected String legendVerticalAlign;
	/**
	 * Tooltip and data-label fields; the three dataLabels styling fields only reach the template
	 * when dataLabelsEnabled is the raw text "true".
	 */
	protected String tooltipFormatter;
	protected String tooltipShared;
	protected String allowPointSelect;
	protected String dataLabelsEnabled;
	protected String dataLabelsColor;
	protected String dataLabelsRotation;
	protected String dataLabelsFormatter;
	protected String stacking;
	protected String pieShowInLegend;
	/**
	 * Series-level option and event fields; plotCheckboxClick depends on plotShowCheckbox, and
	 * plotOnSelect/plotOnUnselect depend on allowPointSelect.
	 */
	protected String plotId;
	protected String plotShowCheckbox;
	protected String plotClick;
	protected String plotCheckboxClick;
	protected String plotHide;
	protected String plotShow;
	protected String plotLegendItemClick;
	protected String plotMouseOver;
	protected String plotMouseOut;
	protected String plotOnClick;
	protected String plotOnMouseOver;
	protected String plotOnMouseOut;
	protected String plotOnSelect;
	protected String plotOnUnselect;
	protected String plotOnUpdate;
	/**
	 * Chart data text; the only attribute skipped when it is empty as well as when it is null.
	 */
	protected String seriesData;
	
	/**
	 * The value stack given here is the one findString later evaluates attribute text against, so
	 * it must be the stack of the current request.
	 */
	public TaChart(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Supplies "tachart" as the template used when no other template has been chosen for this
	 * component.
	 */
	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}
	
	/**
	 * Runs the superclass step first so its parameters exist, then adds this component's own ones.
	 * Each key is added at most once here, so the order of the checks below does not decide which
	 * value wins.
	 */
	@Override
	public void evaluateExtraParams(){
		super.evaluateExtraParams();
		// display is compared as written on the tag, not after findString, and the match is
		// case-sensitive: only "false" or "none" hide the chart. For example, cssStyle
		// "width:400px" becomes "width:400px;display:none;", and "color:red;" becomes
		// "color:red;;display:none;". The new value is written back to the field, so a later call
		// on the same instance starts from the already extended text.
		if("false".equals(display)||"none".equals(display)){
			if (cssStyle == null) {
				cssStyle = "display:none;";
	        } else {
	        	cssStyle = cssStyle + ";display:none;";
	        }
		}
		// Published only when a style exists, either given on the tag or produced by the hiding
		// step above; the result of findString is what the template sees.
		if(cssStyle!=null){
			addParameter("cssStyle", findString(cssStyle));
		}
		// Both null and "" are filtered, so seriesData="" produces no seriesData parameter at all,
		// whereas for example titleText="" still produces a titleText parameter holding
		// findString("").
		if(null!=seriesData&&!"".equals(seriesData)){
			addParameter("seriesData",findString(seriesData));
		}
		// From here on each attribute follows the same rule: if it is non-null, the findString
		// result is published under the attribute's own name.
		if(null!=chartType){
			addParameter("chartType",findString(chartType));
		}
		if(null!=inverted){
			addParameter("inverted",findString(inverted));
		}
		if(null!=zoomType){
			addParameter("zoomType",findString(zoomType));
		}
		if(null!=chartStyle){
			addParameter("chartStyle",findString(chartStyle));
		}
		if(null!=chartClick){
			addParameter("chartClick",findString(chartClick));
		}
		if(null!=chartLoad){
			addParameter("chartLoad",findString(chartLoad));
		}
		// chartSelection is forwarded on its own and does not check zoomType, even though its
		// attribute description links the two.
		if(null!=chartSelection){
			addParameter("chartSelection",findString(chartSelection));
		}
		if(null!=chartRedraw){
			addParameter("chartRedraw",findString(chartRedraw));
		}
		if(null!=chartAddSeries){
			addParameter("chartAddSeries",findString(chartAddSeries));
		}
		// Title attributes, each forwarded independently; none depends on titleText being present.
		if(null!=titleText){
			addParameter("titleText",findString(titleText));
		}
		if(null!=titleAlign){
			addParameter("titleAlign",findString(titleAlign));
		}
		if(null!=titleFloating){
			addParameter("titleFloating",findString(titleFloating));
		}
		if(null!=titleMargin){
			addParameter("titleMargin",findString(titleMargin));
		}
		if(null!=titleStyle){
			addParameter("titleStyle",findString(titleStyle));
		}
		if(null!=titleVerticalAlign){
			addParameter("titleVerticalAlign",findString(titleVerticalAlign));
		}
		if(null!=titleX){
			addParameter("titleX",findString(titleX));
		}
		if(null!=titleY){
			addParameter("titleY",findString(titleY));
		}
		// Subtitle attributes mirror the title ones key for key, with the keys prefixed
		// "subtitle".
		if(null!=subtitleText){
			addParameter("subtitleText",findString(subtitleText));
		}
		if(null!=subtitleAlign){
			addParameter("subtitleAlign",findString(subtitleAlign));
		}
		if(null!=subtitleFloating){
			addParameter("subtitleFloating",findString(subtitleFloating));
		}
		if(null!=subtitleStyle){
			addParameter("subtitleStyle",findString(subtitleStyle));
		}
		if(null!=subtitleVerticalAlign){
			addParameter("subtitleVerticalAlign",findString(subtitleVerticalAlign));
		}
		if(null!=subtitleX){
			addParameter("subtitleX",findString(subtitleX));
		}
		if(null!=subtitleY){
			addParameter("subtitleY",findString(subtitleY));
		}
		// Axis settings; xFormatter and yFormatter are forwarded as text, and the Java code never
		// evaluates them as functions.
		if(null!=categories){
			addParameter("categories",findString(categories));
		}
		if(null!=xFormatter){
			addParameter("xFormatter",findString(xFormatter));
		}
		if(null!=xTitleText){
			addParameter("xTitleText",findString(xTitleText));
		}
		if(null!=yTitleText){
			addParameter("yTitleText",findString(yTitleText));
		}
		if(null!=yFormatter){
			addParameter("yFormatter",findString(yFormatter));
		}
		// Legend settings, each forwarded independently of the others.
		if(null!=legendAlign){
			addParameter("legendAlign",findString(legendAlign));
		}
		if(null!=legendLayout){
			addParameter("legendLayout",findString(legendLayout));
		}
		if(null!=legendVerticalAlign){
			addParameter("legendVerticalAlign",findString(legendVerticalAlign));
		}
		if(null!=legendFloating){
			addParameter("legendFloating",findString(legendFloating));
		}
		if(null!=labelFormatter){
			addParameter("labelFormatter",findString(labelFormatter));
		}
		if(null!=labelWidth){
			addParameter("labelWidth",findString(labelWidth));
		}
		// Legend offsets keep their lowercase attribute names, xlegend and ylegend, as template
		// keys.
		if(null!=xlegend){
			addParameter("xlegend",findString(xlegend));
		}
		if(null!=ylegend){
			addParameter("ylegend",findString(ylegend));
		}
		if(null!=labelItemWidth){
			addParameter("labelItemWidth",findString(labelItemWidth));
		}
		// Tooltip settings; tooltipShared is passed as text, not converted to a boolean.
		if(null!=tooltipFormatter){
			addParameter("tooltipFormatter",findString(tooltipFormatter));
		}
		if(null!=tooltipShared){
			addParameter("tooltipShared",findString(tooltipShared));
		}
		if(null!=allowPointSelect){
			addParameter("allowPointSelect",findString(allowPointSelect));
		}
		// dataLabelsEnabled itself is published whatever its value, while the checks below it test
		// the raw field.
		if(null!=dataLabelsEnabled){
			addParameter("dataLabelsEnabled",findString(dataLabelsEnabled));
		}
		// Needs the raw field to equal "true". dataLabelsEnabled="%{flag}" fails this test even
		// when flag evaluates to true, because the comparison happens before findString. In that
		// case the color, rotation and formatter parameters are all dropped.
		if(null!=dataLabelsColor&&"true".equals(dataLabelsEnabled)){
			addParameter("dataLabelsColor",findString(dataLabelsColor));
		}
		if(null!=dataLabelsRotation&&"true".equals(dataLabelsEnabled)){
			addParameter("dataLabelsRotation",findString(dataLabelsRotation));
		}
		if(null!=dataLabelsFormatter&&"true".equals(dataLabelsEnabled)){
			addParameter("dataLabelsFormatter",findString(dataLabelsFormatter));
		}
		// Stacking and pie legend options are forwarded without checking chartType.
		if(null!=stacking){
			addParameter("stacking",findString(stacking));
		}
		if(null!=pieShowInLegend){
			addParameter("pieShowInLegend",findString(pieShowInLegend));
		}
		// Series-level settings start here; plotId and plotShowCheckbox are forwarded
		// unconditionally.
		if(null!=plotId){
			addParameter("plotId",findString(plotId));
		}
		if(null!=plotShowCheckbox){
			addParameter("plotShowCheckbox",findString(plotShowCheckbox));
		}
		// plotClick and plotOnClick are separate keys, and both are published when both are set.
		if(null!=plotClick){
			addParameter("plotClick",findString(plotClick));
		}
		// Kept only when plotShowCheckbox is exactly "true" as written on the tag; any other text,
		// including an expression that would evaluate to true, drops the handler.
		if(null!=plotCheckboxClick&&"true".equals(plotShowCheckbox)){
			addParameter("plotCheckboxClick",findString(plotCheckboxClick));
		}
		// Show, hide, legend-click and mouse handlers carry no companion condition.
		if(null!=plotHide){
			addParameter("plotHide",findString(plotHide));
		}
		if(null!=plotLegendItemClick){
			addParameter("plotLegendItemClick",findString(plotLegendItemClick));
		}
		if(null!=plotMouseOver){
			addParameter("plotMouseOver",findString(plotMouseOver));
		}
		if(null!=plotMouseOut){
			addParameter("plotMouseOut",findString(plotMouseOut));
		}
		if(null!=plotShow){
			addParameter("plotShow",findString(plotShow));
		}
		// The plotOn* handlers are forwarded independently of their plot* counterparts above.
		if(null!=plotOnClick){
			addParameter("plotOnClick",findString(plotOnClick));
		}
		if(null!=plotOnMouseOver){
			addParameter("plotOnMouseOver",findString(plotOnMouseOver));
		}
		if(null!=plotOnMouseOut){
			addParameter("plotOnMouseOut",findString(plotOnMouseOut));
		}
		// The select and unselect handlers are dropped unless allowPointSelect is literally "true"
		// as written on the tag. allowPointSelect itself is still passed above, whatever its value.
		if(null!=plotOnSelect&&"true".equals(allowPointSelect)){
			addParameter("plotOnSelect",findString(plotOnSelect));
		}
		if(null!=plotOnUnselect&&"true".equals(allowPointSelect)){
			addParameter("plotOnUnselect",findString(plotOnUnselect));
		}
		// plotOnUpdate has no allowPointSelect condition, unlike the select and unselect handlers
		// just above.
		if(null!=plotOnUpdate){
			addParameter("plotOnUpdate",findString(plotOnUpdate));
		}
		// theme is an inherited field, assigned by setTheme below, and goes through findString
		// like the rest.
		if(null!=theme){
			addParameter("theme",findString(theme));
		}
	}

	/**
	 * Overridden only to attach the tag attribute metadata that marks id as required; the value is
	 * still stored by the superclass.
	 */
	@Override
	@StrutsTagAttribute(name = "id", description = "设置组件id,必须指定", type = "String", required=true)
	public void setId(String id) {
		super.setId(id);
	}

	/**
	 * Delegates storage to the superclass; the override exists for the attribute metadata.
	 */
	@Override
	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
	public void setCssClass(String cssClass) {
		super.setCssClass(cssClass);
	}

	/**
	 * Stores the raw style text, which evaluateExtraParams may later extend with display:none.
	 */
	@Override
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
	public void setCssStyle(String cssStyle) {
		super.setCssStyle(cssStyle);
	}

	/**
	 * Stores display directly in the inherited field; rtexprvalue=true lets a JSP expression
	 * supply it before evaluateExtraParams reads it.
	 */
	@Override
	@StrutsTagAttribute(name = "display", description = "设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue=true)
	public void setDisplay(String display) {
		this.display = display;
	}

	@StrutsTagAttribute(name = "theme", description = "设置图表主题,为主题js路径", type = "String")
	public void setTheme(String theme) {
		this.theme = theme;
	}
	
	/**
	 * Plain setter; the chart type text is forwarded unchanged, so an unknown type is not rejected
	 * here.
	 */
	@StrutsTagAttribute(name = "chartType", description = "图表样式,默认为\"line\",其他样式为spline(平滑线), area(区域图), areaspline(平滑区域图), column(纵向柱状图), bar(横向柱状图), pie(饼图) , scatter(点)", type = "String")
	public void setChartType(String chartType) {
		this.chartType = chartType;
	}
	
	@StrutsTagAttribute(name = "inverted", description = "xy轴是否调换，true/false，默认false", type = "String")
	public void setInverted(String inverted) {
		this.inverted = inverted;
	}
	
	@StrutsTagAttribute(name = "zoomType", description = "鼠标拖动选择放大区域，例如：zoomType=\"x\",此外还有\"y\"和\"xy\",默认为不能选择", type = "String")
	public void setZoomType(String zoomType) {
		this.zoomType = zoomType;
	}
	
	@StrutsTagAttribute(name = "chartStyle", description = "图表整体字体样式,例如:chartStyle=\"{color:'#eeeeee'}\"", type = "String")
	public void setChartStyle(String chartStyle) {
		this.chartStyle = chartStyle;
	}
	
	@StrutsTagAttribute(name = "chartClick", description = "图表点击事件", type = "String")
	public void setChartClick(String chartClick) {
		this.chartClick = chartClick;
	}
	
	/**
	 * Stores the handler only; the zoomType dependency in the description is not checked by this
	 * class.
	 */
	@StrutsTagAttribute(name = "chartSelection", description = "图表选择事件，只有设置了zoomType属性才有效", type = "String")
	public void setChartSelection(String chartSelection) {
		this.chartSelection = chartSelection;
	}
	
	@StrutsTagAttribute(name = "chartLoad", description = "图表加载事件，图表加载完成时发生", type = "String")
	public void setChartLoad(String chartLoad) {
		this.chartLoad = chartLoad;
	}
	
	@StrutsTagAttribute(name = "chartRedraw", description = "图表修改事件，图表被修改时发生", type = "String")
	public void setChartRedraw(String chartRedraw) {
		this.chartRedraw = chartRedraw;
	}
	
	@StrutsTagAttribute(name = "chartAddSeries", description = "图表数据添加事件，添加图表数据时发生", type = "String")
	public void setChartAddSeries(String chartAddSeries) {
		this.chartAddSeries = chartAddSeries;
	}
	
	@StrutsTagAttribute(name = "titleText", description = "设置图表主标题名称", type = "String")
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}
	
	@StrutsTagAttribute(name = "titleAlign", description = "主标题水平方向位置，默认center，此外还有left，right", type = "String")
	public void setTitleAlign(String titleAlign) {
		this.titleAlign = titleAlign;
	}
	
	@StrutsTagAttribute(name = "titleFloating", description = "主标题是否浮动在图表数据区，true或者false，默认false", type = "String")
	public void setTitleFloating(String titleFloating) {
		this.titleFloating = titleFloating;
	}
	
	@StrutsTagAttribute(name = "titleMargin", description = "标题离数据区的距离，例如:titleMargin=\"50\"", type = "String")
	public void setTitleMargin(String titleMargin) {
		this.titleMargin = titleMargin;
	}
	
	@StrutsTagAttribute(name = "titleStyle", description = "主标题文字样式,例如:titleStyle=\"color:'#eeeeee'\"", type = "String")
	public void setTitleStyle(String titleStyle) {
		this.titleStyle = titleStyle;
	}
	
	@StrutsTagAttribute(name = "titleVerticalAlign", description = "主标题垂直方向位置，例如：titleVerticalAlign=\"bottom\"，默认top，此外还有middle", type = "String")
	public void setTitleVerticalAlign(String titleVerticalAlign) {
		this.titleVerticalAlign = titleVerticalAlign;
	}
	
	@StrutsTagAttribute(name = "titleX", description = "主标题距离x轴的距离,例如:titleX=\"8\"", type = "String")
	public void setTitleX(String titleX) {
		this.titleX = titleX;
	}
	
	@StrutsTagAttribute(name = "titleY", description = "主标题距离y轴的距离,例如:titleY=\"8\"", type = "String")
	public void setTitleY(String titleY) {
		this.titleY = titleY;
	}
	
	@StrutsTagAttribute(name = "subtitleText", description = "设置图表副标题名称", type = "String")
	public void setSubtitleText(String subtitleText) {
		this.subtitleText = subtitleText;
	}
	
	@StrutsTagAttribute(name = "subtitleAlign", description = "副标题水平方向位置，默认center，此外还有left，right", type = "String")
	public void setSubtitleAlign(String subtitleAlign) {
		this.subtitleAlign = subtitleAlign;
	}
	
	@StrutsTagAttribute(name = "subtitleFloating", description = "副标题是否浮动在图表数据区，true或者false，默认false", type = "String")
	public void setSubtitleFloating(String subtitleFloating) {
		this.subtitleFloating = subtitleFloating;
	}
	
	@StrutsTagAttribute(name = "subtitleStyle", description = "副标题文字样式,例如:subtitleStyle=\"{color:'#eeeeee'}\"", type = "String")
	public void setSubtitleStyle(String subtitleStyle) {
		this.subtitleStyle = subtitleStyle;
	}
	
	@StrutsTagAttribute(name = "subtitleVerticalAlign", description = "副标题垂直方向位置，例如：titleVerticalAlign=\"bottom\"，默认top，此外还有middle", type = "String")
	public void setSubtitleVerticalAlign(String subtitleVerticalAlign) {
		this.subtitleVerticalAlign = subtitleVerticalAlign;
	}
	
	@StrutsTagAttribute(name = "subtitleX", description = "副标题距离x轴的距离,例如:subtitleX=\"8\"", type = "String")
	public void setSubtitleX(String subtitleX) {
		this.subtitleX = subtitleX;
	}
	
	@StrutsTagAttribute(name = "subtitleY", description = "副标题距离y轴的距离,例如:subtitleY=\"8\"", type = "String")
	public void setSubtitleY(String subtitleY) {
		this.subtitleY = subtitleY;
	}
	
	@StrutsTagAttribute(name = "categories", description = "设置x轴的数据，例如categories=\"['一月', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec']\"", type = "String")
	public void setCategories(String categories) {
		this.categories = categories;
	}
	
	/**
	 * The lowercase x in setxFormatter matters under JavaBeans naming. setxFormatter maps to the
	 * property "xFormatter", matching the attribute name, whereas setXFormatter would map to
	 * "XFormatter". The same holds for setxTitleText, setyTitleText and setyFormatter.
	 */
	@StrutsTagAttribute(name = "xFormatter", description = "格式化x轴信息，回调,不能加()", type = "String")
	public void setxFormatter(String xFormatter) {
		this.xFormatter = xFormatter;
	}
	
	@StrutsTagAttribute(name = "xTitleText", description = "设置x轴的名称", type = "String")
	public void setxTitleText(String xTitleText) {
		this.xTitleText = xTitleText;
	}
	
	@StrutsTagAttribute(name = "yTitleText", description = "设置y轴的名称", type = "String")
	public void setyTitleText(String yTitleText) {
		this.yTitleText = yTitleText;
	}
	
	@StrutsTagAttribute(name = "yFormatter", description = "格式化y轴信息，回调", type = "String")
	public void setyFormatter(String yFormatter) {
		this.yFormatter = yFormatter;
	}
	
	@StrutsTagAttribute(name = "legendAlign", description = "设置legend水平方向显示的位置，例如：legendAlign=\"center\",默认为center，此外还有left，right", type = "String")
	public void setLegendAlign(String legendAlign) {
		this.legendAlign = legendAlign;
	}
	
	@StrutsTagAttribute(name = "legendLayout", description = "设置legend的布局方式，例如：legendLayout=\"vertical\",默认为horizontal", type = "String")
	public void setLegendLayout(String legendLayout) {
		this.legendLayout = legendLayout;
	}
	
	@StrutsTagAttribute(name = "legendVerticalAlign", description = "设置legend垂直方向显示的位置,例如：legendVerticalAlign=\"top\",默认为top，此外还有middle，bottom", type = "String")
	public void setLegendVerticalAlign(String legendVerticalAlign) {
		this.legendVerticalAlign = legendVerticalAlign;
	}
	
	@StrutsTagAttribute(name = "legendFloating", description = "legend是否可以浮动在数据区，true或者false，默认false", type = "String")
	public void setLegendFloating(String legendFloating) {
		this.legendFloating = legendFloating;
	}
	
	@StrutsTagAttribute(name = "labelFormatter", description = "legend信息格式化，函数定义示例：function() {return this.name +' (click to hide)';}", type = "String")
	public void setLabelFormatter(String labelFormatter) {
		this.labelFormatter = labelFormatter;
	}
	
	@StrutsTagAttribute(name = "labelWidth", description = "legend的宽度,例如:labelWidth=\"300\"", type = "String")
	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}
	
	/**
	 * The attribute is named xlegend, although its description shows the example as x="80".
	 */
	@StrutsTagAttribute(name = "xlegend", description = "legend距离左边框的距离,例如:x=\"80\"", type = "String")
	public void setXlegend(String xlegend) {
		this.xlegend = xlegend;
	}
	
	@StrutsTagAttribute(name = "ylegend", description = "legend距离上边框的距离,例如:y=\"50\"", type = "String")
	public void setYlegend(String ylegend) {
		this.ylegend = ylegend;
	}

	@StrutsTagAttribute(name = "labelItemWidth", description = "legend中单个元素的宽度,例如:labelItemWidth=\"50\"", type = "String")
	public void setLabelItemWidth(String labelItemWidth) {
		this.labelItemWidth = labelItemWidth;
	}
	
	@StrutsTagAttribute(name = "tooltipFormatter", description = "格式化tooltip中的信息", type = "String")
	public void setTooltipFormatter(String tooltipFormatter) {
		this.tooltipFormatter = tooltipFormatter;
	}
	
	@StrutsTagAttribute(name = "stacking", description = "设置多段柱状图的样式,只有两个值normal/percent", type = "String")
	public void setStacking(String stacking) {
		this.stacking = stacking;
	}
	
	/**
	 * Its raw value decides whether plotOnSelect and plotOnUnselect are published.
	 */
	@StrutsTagAttribute(name = "allowPointSelect", description = "设置point是否能被选择，true或者false，默认为false", type = "String")
	public void setAllowPointSelect(String allowPointSelect) {
		this.allowPointSelect = allowPointSelect;
	}
	
	@StrutsTagAttribute(name = "plotClick", description = "plot点击事件，能取得legend信息，但是不能取得plot信息", type = "String")
	public void setPlotClick(String plotClick) {
		this.plotClick = plotClick;
	}
	
	@StrutsTagAttribute(name = "tooltipShared", description = "是否共享plot信息，默认为false", type = "String")
	public void setTooltipShared(String tooltipShared) {
		this.tooltipShared = tooltipShared;
	}
	
	/**
	 * Its raw value gates dataLabelsColor, dataLabelsRotation and dataLabelsFormatter in
	 * evaluateExtraParams.
	 */
	@StrutsTagAttribute(name = "dataLabelsEnabled", description = "是否显示标签", type = "String")
	public void setDataLabelsEnabled(String dataLabelsEnabled) {
		this.dataLabelsEnabled = dataLabelsEnabled;
	}
	
	@StrutsTagAttribute(name = "dataLabelsColor", description = "标签颜色", type = "String")
	public void setDataLabelsColor(String dataLabelsColor) {
		this.dataLabelsColor = dataLabelsColor;
	}
	
	@StrutsTagAttribute(name = "dataLabelsRotation", description = "标签旋转角度，例如：dataLabelsRotation=\"-90\"", type = "String")
	public void setDataLabelsRotation(String dataLabelsRotation) {
		this.dataLabelsRotation = dataLabelsRotation;
	}
	
	@StrutsTagAttribute(name = "dataLabelsFormatter", description = "格式化标签，回调,不能加()", type = "String")
	public void setDataLabelsFormatter(String dataLabelsFormatter) {
		this.dataLabelsFormatter = dataLabelsFormatter;
	}
	
	@StrutsTagAttribute(name = "pieShowInLegend", description = "饼状图是否显示legend，true/false，默认false", type = "String")
	public void setPieShowInLegend(String pieShowInLegend) {
		this.pieShowInLegend = pieShowInLegend;
	}
	
	@StrutsTagAttribute(name = "plotId", description = "plot的id", type = "String")
	public void setPlotId(String plotId) {
		this.plotId = plotId;
	}
	
	/**
	 * Its raw value gates plotCheckboxClick in evaluateExtraParams.
	 */
	@StrutsTagAttribute(name = "plotShowCheckbox", description = "是否显示checkbox，默认false", type = "String")
	public void setPlotShowCheckbox(String plotShowCheckbox) {
		this.plotShowCheckbox = plotShowCheckbox;
	}
	
	@StrutsTagAttribute(name = "plotCheckboxClick", description = "checkbox点击事件,只有当plotShowCheckbox=\"true\"时有效", type = "String")
	public void setPlotCheckboxClick(String plotCheckboxClick) {
		this.plotCheckboxClick = plotCheckboxClick;
	}
	
	@StrutsTagAttribute(name = "plotHide", description = "数据隐藏事件", type = "String")
	public void setPlotHide(String plotHide) {
		this.plotHide = plotHide;
	}
	
	@StrutsTagAttribute(name = "plotShow", description = "数据显示事件", type = "String")
	public void setPlotShow(String plotShow) {
		this.plotShow = plotShow;
	}
	
	@StrutsTagAttribute(name = "plotLegendItemClick", description = "数据显示和隐藏事件", type = "String")
	public void setPlotLegendItemClick(String plotLegendItemClick) {
		this.plotLegendItemClick = plotLegendItemClick;
	}
	
	@StrutsTagAttribute(name = "plotMouseOver", description = "鼠标经过事件，可以取得legend信息，不能取得plot信息", type = "String")
	public void setPlotMouseOver(String plotMouseOver) {
		this.plotMouseOver = plotMouseOver;
	}
	
	@StrutsTagAttribute(name = "plotMouseOut", description = "鼠标离开事件，可以取得legend信息，不能取得plot信息", type = "String")
	public void setPlotMouseOut(String plotMouseOut) {
		this.plotMouseOut = plotMouseOut;
	}
	
	@StrutsTagAttribute(name = "plotOnClick", description = "plot点击事件，能取得plot信息", type = "String")
	public void setPlotOnClick(String plotOnClick) {
		this.plotOnClick = plotOnClick;
	}
	
	@StrutsTagAttribute(name = "plotOnMouseOver", description = "鼠标经过事件，能取得plot信息", type = "String")
	public void setPlotOnMouseOver(String plotOnMouseOver) {
		this.plotOnMouseOver = plotOnMouseOver;
	}
	
	@StrutsTagAttribute(name = "plotOnMouseOut", description = "鼠标离开事件，能取得plot信息", type = "String")
	public void setPlotOnMouseOut(String plotOnMouseOut) {
		this.plotOnMouseOut = plotOnMouseOut;
	}
	
	/**
	 * Stored unconditionally; whether it reaches the template is decided later from
	 * allowPointSelect.
	 */
	@StrutsTagAttribute(name = "plotOnSelect", description = "plot选择事件，能取得plot信息，只有当allowPointSelect为true时才有效", type = "String")
	public void setPlotOnSelect(String plotOnSelect) {
		this.plotOnSelect = plotOnSelect;
	}
	
	@StrutsTagAttribute(name = "plotOnUnselect", description = "plot取消选择事件，能取得plot信息，只有当allowPointSelect为true时才有效", type = "String")
	public void setPlotOnUnselect(String plotOnUnselect) {
		this.plotOnUnselect = plotOnUnselect;
	}
	
	@StrutsTagAttribute(name = "plotOnUpdate", description = "plot数据改变事件，能取得plot信息", type = "String")
	public void setPlotOnUpdate(String plotOnUpdate) {
		this.plotOnUpdate = plotOnUpdate;
	}
	
	/**
	 * required=true only constrains the tag declaration. At render time an empty seriesData is
	 * silently left out rather than rejected.
	 */
	@StrutsTagAttribute(name = "seriesData", description = "必须指定，图表展示区数据,例如:seriesData=\"[{data:[29.9, 71.5, 106.4, 129.2, 144.0, 176.0, 135.6, 148.5, 216.4, 194.1, 95.6, 54.4],name:'四川',type:'line'}]\",data表示数据,name表示该数据的名称,type表示以何种形式来展示数据,默认为line", type = "String", required=true)
	public void setSeriesData(String seriesData) {
		this.seriesData = seriesData;
	}
}
