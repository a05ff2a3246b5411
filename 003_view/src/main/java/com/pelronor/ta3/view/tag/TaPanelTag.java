/*
 * Turns a panel container tag in a JSP into a TaPanel component. Thirteen string attributes are
 * captured by setters and exposed by getters: the icon, expansion, tool bar and button bar flags,
 * body class and style, border, size, fit, height difference, padding and scaling. getBean creates
 * the component. populateParams, after the superclass has copied the shared container parameters,
 * passes every one of these fields to it.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaPanel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaPanelTag extends AbstractContainerElementTag {
    
    private static final long serialVersionUID = 2792301046860819658L;
    /**
     * Each field starts as null and keeps the exact text of its attribute. Flags such as expanded
     * or hasBorder are not turned into booleans here, so expanded="false" is passed as the string
     * "false".
     */
    protected String          icon;
    protected String          expanded;
    protected String          withToolBar;
    protected String          withButtonBar;
    protected String          bodyClass;
    protected String          bodyStyle;
    protected String          hasBorder;
    protected String          width;
    protected String          height;
    protected String          fit;
    protected String          heightDiff;
    protected String          padding;
    protected String          scalable;
    
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaPanel(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        // The cast is valid because this.component holds the TaPanel that getBean returned. The
        // superclass call above comes first, so its parameters are applied before these.
        TaPanel component = (TaPanel) this.component;
        component.setIcon(icon);
        component.setExpanded(expanded);
        component.setWithToolBar(withToolBar);
        component.setWithButtonBar(withButtonBar);
        component.setBodyStyle(bodyStyle);
        component.setBodyClass(bodyClass);
        component.setHasBorder(hasBorder);
        // width and height are text, so width="100%" and height="300" go through unchanged; no
        // unit is added or checked here.
        component.setWidth(width);
        component.setHeight(height);
        // fit and heightDiff are passed independently; nothing here makes one depend on the other
        // or gives either a default.
        component.setFit(fit);
        component.setHeightDiff(heightDiff);
        component.setPadding(padding);
        // A setter never called on this tag instance leaves its field null, and that null is what
        // the component receives.
        component.setScalable(scalable);
        
    }
    
    public String getIcon() {
    
        return icon;
    }
    
    public void setIcon(String icon) {
    
        this.icon = icon;
    }
    
    public String getExpanded() {
    
        return expanded;
    }
    
    public void setExpanded(String expanded) {
    
        this.expanded = expanded;
    }
    
    public String getWithToolBar() {
    
        return withToolBar;
    }
    
    public void setWithToolBar(String withToolBar) {
    
        this.withToolBar = withToolBar;
    }
    
    public String getWithButtonBar() {
    
        return withButtonBar;
    }
    
    public void setWithButtonBar(String withButtonBar) {
    
        this.withButtonBar = withButtonBar;
    }
    
    public String getBodyClass() {
    
        return bodyClass;
    }
    
    public void setBodyClass(String bodyClass) {
    
        this.bodyClass = bodyClass;
    }
    
    public String getBodyStyle() {
    
        return bodyStyle;
    }
    
    public void setBodyStyle(String bodyStyle) {
    
        this.bodyStyle = bodyStyle;
    }
    
    public String getHasBorder() {
    
        return hasBorder;
    }
    
    public void setHasBorder(String hasBorder) {
    
        this.hasBorder = hasBorder;
    }
    
    public String getWidth() {
    
        return width;
    }
    
    public void setWidth(String width) {
    
        this.width = width;
    }
    
    public String getHeight() {
    
        return height;
    }
    
    public void setHeight(String height) {
    
        this.height = height;
    }
    
    public String getFit() {
    
        return fit;
    }
    
    public void setFit(String fit) {
    
        this.fit = fit;
    }
    
    public String getHeightDiff() {
    
        return heightDiff;
    }
    
    public void setHeightDiff(String heightDiff) {
    
        this.heightDiff = heightDiff;
    }
    
    public String getPadding() {
    
        return padding;
    }
    
    public void setPadding(String padding) {
    
        this.padding = padding;
    }
    
    public String getScalable() {
    
        return scalable;
    }
    
    public void setScalable(String scalable) {
    
        this.scalable = scalable;
    }
    
}
