/*
 * Chart tag built on AbstractInputElementTag: each chart option arrives from the JSP as a string
 * attribute, is stored in a field by its setter, and is copied unchanged to the TaChart component
 * in populateParams once Struts has created it through getBean. The options cover the chart
 * itself, title and subtitle, axes, legend, tooltip, data labels, plot settings and series data.
 * No value is parsed, checked or defaulted here, so any attribute left off reaches TaChart as
 * null.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaChart;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaChartTag extends AbstractInputElementTag {
    private static final long serialVersionUID = 4695022358280208599L;

    /**
     * Chart-level options; the chart* strings are copied without inspection, so whatever text the
     * page supplies is what TaChart receives.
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
     * Title options; each title* field is passed to the TaChart setter of the same name.
     */
    protected String titleText;
    protected String titleAlign;
    protected String titleFloating;
    protected String titleMargin;
    protected String titleStyle;
    protected String titleVerticalAlign;
    protected String titleX;
    protected String titleY;

    /**
     * Subtitle fields match the title group except that there is no margin.
     */
    protected String subtitleText;
    protected String subtitleAlign;
    protected String subtitleFloating;
    protected String subtitleStyle;
    protected String subtitleVerticalAlign;
    protected String subtitleX;
    protected String subtitleY;


    /**
     * categories is a single string, so any list must already be encoded in it by the page.
     */
    protected String categories;

    /**
     * The lower-case x and y prefixes matter: the setters are setxFormatter and setxTitleText,
     * which the JavaBeans rules map to properties xFormatter and xTitleText. A setter named
     * setXFormatter would map to XFormatter instead, because names whose first two letters are
     * capitals are not decapitalised.
     */
    protected String xFormatter;
    protected String xTitleText;


    protected String yTitleText;
    protected String yFormatter;

    /**
     * Legend and label options; xlegend and ylegend use setXlegend and setYlegend, which
     * decapitalise normally to xlegend and ylegend.
     */
    protected String legendAlign;
    protected String legendLayout;
    protected String legendFloating;
    protected String labelFormatter;
    protected String labelWidth;
    protected String labelItemWidth;
    protected String legendVerticalAlign;
    protected String xlegend;
    protected String ylegend;


    /**
     * Tooltip options, both forwarded unchanged.
     */
    protected String tooltipFormatter;
    protected String tooltipShared;

    /**
     * Point selection, data label and stacking options for the plotted data.
     */
    protected String allowPointSelect;
    protected String dataLabelsEnabled;
    protected String dataLabelsColor;
    protected String dataLabelsRotation;
    protected String dataLabelsFormatter;
    protected String stacking;



    /**
     * pieShowInLegend is forwarded together with plotId, ahead of the other plot strings.
     */
    protected String pieShowInLegend;



    /**
     * plotId and the plot* strings are copied as one block near the end of populateParams.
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
     * The whole series is held as one string and forwarded just before the theme.
     */
    protected String seriesData;

    public Component getBean(ValueStack valueStack, HttpServletRequest request,
                             HttpServletResponse response) {
        return new TaChart(valueStack, request, response);
    }

    @Override
    protected void populateParams() {
        // The parent copy runs first; the cast relies on this class's getBean returning a TaChart.
        super.populateParams();
        TaChart taChart = (TaChart) this.component;
        // cssStyle is an inherited field; it is written here so that the chart receives the tag's
        // value after the parent copy.
        taChart.setCssStyle(cssStyle);
        taChart.setChartType(chartType);
        taChart.setInverted(inverted);
        taChart.setChartStyle(chartStyle);
        taChart.setChartClick(chartClick);
        taChart.setChartSelection(chartSelection);
        taChart.setChartLoad(chartLoad);
        taChart.setChartRedraw(chartRedraw);
        taChart.setChartAddSeries(chartAddSeries);
        taChart.setZoomType(zoomType);

        taChart.setTitleText(titleText);
        taChart.setTitleAlign(titleAlign);
        taChart.setTitleFloating(titleFloating);
        taChart.setTitleMargin(titleMargin);
        taChart.setTitleStyle(titleStyle);
        taChart.setTitleVerticalAlign(titleVerticalAlign);
        taChart.setTitleX(titleX);
        taChart.setTitleY(titleY);

        taChart.setSubtitleAlign(subtitleAlign);
        taChart.setSubtitleFloating(subtitleFloating);
        taChart.setSubtitleStyle(subtitleStyle);
        taChart.setSubtitleText(subtitleText);
        taChart.setSubtitleVerticalAlign(subtitleVerticalAlign);
        taChart.setSubtitleX(subtitleX);
        taChart.setSubtitleY(subtitleY);

        taChart.setCategories(categories);
        // These lower-case x and y setters on TaChart correspond to the tag properties described
        // on the fields.
        taChart.setxFormatter(xFormatter);
        taChart.setxTitleText(xTitleText);

        taChart.setyTitleText(yTitleText);
        taChart.setyFormatter(yFormatter);

        taChart.setLegendAlign(legendAlign);
        taChart.setLegendLayout(legendLayout);
        taChart.setLegendFloating(legendFloating);
        taChart.setLabelFormatter(labelFormatter);
        taChart.setLabelWidth(labelWidth);
        taChart.setLabelItemWidth(labelItemWidth);
        taChart.setLegendVerticalAlign(legendVerticalAlign);
        taChart.setXlegend(xlegend);
        taChart.setYlegend(ylegend);

        taChart.setTooltipFormatter(tooltipFormatter);
        taChart.setTooltipShared(tooltipShared);

        taChart.setAllowPointSelect(allowPointSelect);
        taChart.setDataLabelsEnabled(dataLabelsEnabled);
        taChart.setDataLabelsColor(dataLabelsColor);
        taChart.setDataLabelsRotation(dataLabelsRotation);
        taChart.setDataLabelsFormatter(dataLabelsFormatter);
        taChart.setStacking(stacking);


        taChart.setPlotId(plotId);
        // pieShowInLegend is written right after plotId, although its field is declared with the
        // other options.
        taChart.setPieShowInLegend(pieShowInLegend);

        taChart.setPlotShowCheckbox(plotShowCheckbox);
        taChart.setPlotClick(plotClick);
        taChart.setPlotCheckboxClick(plotCheckboxClick);
        taChart.setPlotHide(plotHide);
        taChart.setPlotShow(plotShow);
        taChart.setPlotLegendItemClick(plotLegendItemClick);
        taChart.setPlotMouseOver(plotMouseOver);
        taChart.setPlotMouseOut(plotMouseOut);
        taChart.setPlotOnClick(plotOnClick);
        taChart.setPlotOnMouseOver(plotOnMouseOver);
        taChart.setPlotOnMouseOut(plotOnMouseOut);
        taChart.setPlotOnSelect(plotOnSelect);
        taChart.setPlotOnUnselect(plotOnUnselect);
        taChart.setPlotOnUpdate(plotOnUpdate);

        // seriesData and theme are written last, so they are the final values set on the chart.
        taChart.setSeriesData(seriesData);
        // theme is the inherited field that setTheme below assigns.
        taChart.setTheme(theme);
    }

    /**
     * The tag exposes only setters for the chart options; their values are read back only through
     * populateParams.
     */
    public void setDataLabelsFormatter(String dataLabelsFormatter) {
        this.dataLabelsFormatter = dataLabelsFormatter;
    }

    public void setDataLabelsRotation(String dataLabelsRotation) {
        this.dataLabelsRotation = dataLabelsRotation;
    }

    public void setDataLabelsEnabled(String dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
    }



    /**
     * seriesData is stored as given; an empty or missing series reaches TaChart unchanged.
     */
    public void setSeriesData(String seriesData) {
        this.seriesData = seriesData;
    }


    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public void setChartStyle(String chartStyle) {
        this.chartStyle = chartStyle;
    }

    public void setChartClick(String chartClick) {
        this.chartClick = chartClick;
    }

    public void setChartSelection(String chartSelection) {
        this.chartSelection = chartSelection;
    }

    public void setChartLoad(String chartLoad) {
        this.chartLoad = chartLoad;
    }

    public void setChartRedraw(String chartRedraw) {
        this.chartRedraw = chartRedraw;
    }

    public void setChartAddSeries(String chartAddSeries) {
        this.chartAddSeries = chartAddSeries;
    }

    public void setZoomType(String zoomType) {
        this.zoomType = zoomType;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleAlign(String titleAlign) {
        this.titleAlign = titleAlign;
    }

    public void setTitleFloating(String titleFloating) {
        this.titleFloating = titleFloating;
    }

    public void setTitleMargin(String titleMargin) {
        this.titleMargin = titleMargin;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setTitleVerticalAlign(String titleVerticalAlign) {
        this.titleVerticalAlign = titleVerticalAlign;
    }

    public void setTitleX(String titleX) {
        this.titleX = titleX;
    }

    public void setTitleY(String titleY) {
        this.titleY = titleY;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public void setSubtitleAlign(String subtitleAlign) {
        this.subtitleAlign = subtitleAlign;
    }

    public void setSubtitleFloating(String subtitleFloating) {
        this.subtitleFloating = subtitleFloating;
    }

    public void setSubtitleStyle(String subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
    }

    public void setSubtitleVerticalAlign(String subtitleVerticalAlign) {
        this.subtitleVerticalAlign = subtitleVerticalAlign;
    }

    public void setSubtitleX(String subtitleX) {
        this.subtitleX = subtitleX;
    }

    public void setSubtitleY(String subtitleY) {
        this.subtitleY = subtitleY;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setInverted(String inverted) {
        this.inverted = inverted;
    }

    /**
     * The lower-case x in the name makes the JSP attribute xTitleText.
     */
    public void setxTitleText(String xTitleText) {
        this.xTitleText = xTitleText;
    }

    public void setxFormatter(String xFormatter) {
        this.xFormatter = xFormatter;
    }

    /**
     * Same JavaBeans naming as the x setters: the attribute is yFormatter.
     */
    public void setyFormatter(String yFormatter) {
        this.yFormatter = yFormatter;
    }

    public void setyTitleText(String yTitleText) {
        this.yTitleText = yTitleText;
    }

    public void setLegendAlign(String legendAlign) {
        this.legendAlign = legendAlign;
    }

    public void setLegendLayout(String legendLayout) {
        this.legendLayout = legendLayout;
    }

    public void setLegendFloating(String legendFloating) {
        this.legendFloating = legendFloating;
    }

    public void setLabelFormatter(String labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setLabelItemWidth(String labelItemWidth) {
        this.labelItemWidth = labelItemWidth;
    }

    public void setLegendVerticalAlign(String legendVerticalAlign) {
        this.legendVerticalAlign = legendVerticalAlign;
    }

    /**
     * The normal capitalisation here makes the attribute xlegend.
     */
    public void setXlegend(String xlegend) {
        this.xlegend = xlegend;
    }

    public void setYlegend(String ylegend) {
        this.ylegend = ylegend;
    }

    public void setTooltipFormatter(String tooltipFormatter) {
        this.tooltipFormatter = tooltipFormatter;
    }

    public void setTooltipShared(String tooltipShared) {
        this.tooltipShared = tooltipShared;
    }

    public void setAllowPointSelect(String allowPointSelect) {
        this.allowPointSelect = allowPointSelect;
    }

    /**
     * plotId is stored like the other plot strings; nothing here checks it for uniqueness.
     */
    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }


    public void setPieShowInLegend(String pieShowInLegend) {
        this.pieShowInLegend = pieShowInLegend;
    }

    public void setPlotShowCheckbox(String plotShowCheckbox) {
        this.plotShowCheckbox = plotShowCheckbox;
    }

    public void setPlotClick(String plotClick) {
        this.plotClick = plotClick;
    }

    public void setPlotCheckboxClick(String plotCheckboxClick) {
        this.plotCheckboxClick = plotCheckboxClick;
    }

    public void setPlotHide(String plotHide) {
        this.plotHide = plotHide;
    }

    public void setPlotShow(String plotShow) {
        this.plotShow = plotShow;
    }

    public void setPlotLegendItemClick(String plotLegendItemClick) {
        this.plotLegendItemClick = plotLegendItemClick;
    }

    public void setPlotMouseOver(String plotMouseOver) {
        this.plotMouseOver = plotMouseOver;
    }

    public void setPlotMouseOut(String plotMouseOut) {
        this.plotMouseOut = plotMouseOut;
    }

    public void setPlotOnClick(String plotOnClick) {
        this.plotOnClick = plotOnClick;
    }

    public void setPlotOnMouseOver(String plotOnMouseOver) {
        this.plotOnMouseOver = plotOnMouseOver;
    }

    public void setPlotOnMouseOut(String plotOnMouseOut) {
        this.plotOnMouseOut = plotOnMouseOut;
    }

    public void setPlotOnSelect(String plotOnSelect) {
        this.plotOnSelect = plotOnSelect;
    }

    public void setPlotOnUnselect(String plotOnUnselect) {
        this.plotOnUnselect = plotOnUnselect;
    }

    public void setPlotOnUpdate(String plotOnUpdate) {
        this.plotOnUpdate = plotOnUpdate;
    }


    /**
     * Assigns the inherited theme field, which populateParams passes to TaChart as its last step.
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setDataLabelsColor(String dataLabelsColor) {
        this.dataLabelsColor = dataLabelsColor;
    }

    /**
     * stacking is forwarded with the data label options in populateParams.
     */
    public void setStacking(String stacking) {
        this.stacking = stacking;
    }
}
