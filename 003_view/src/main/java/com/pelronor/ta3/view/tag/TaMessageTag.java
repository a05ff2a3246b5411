/*
 * Creates a TaMessage component for a message tag in a JSP and fills it with the tag's size,
 * title, animation, speed, text callback and close time strings. The fields here are only written
 * by setters and only read in populateParams. That method runs after getBean has built the
 * component and after the superclass has applied its own parameters.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaMessage;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaMessageTag extends AbstractInputElementTag {
    
    protected String height;
    protected String width;
    protected String messagetitle;
    protected String animType;
    protected String speed;
    
    protected String textCallback;
    protected String closeTime;
    
    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaMessage(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        // The cast depends on getBean having produced a TaMessage. closeTime and speed stay
        // strings, so a value like "3000" is neither checked nor parsed in this class.
        TaMessage component = (TaMessage) this.component;
        component.setHeight(height);
        component.setWidth(width);
        component.setAnimType(animType);
        component.setMessagetitle(messagetitle);
        component.setSpeed(speed);
        component.setTextCallback(textCallback);
        component.setCloseTime(closeTime);
        
    }
    
    public void setHeight(String height) {
    
        this.height = height;
    }
    
    public void setWidth(String width) {
    
        this.width = width;
    }
    
    public void setMessagetitle(String messagetitle) {
    
        this.messagetitle = messagetitle;
    }
    
    public void setAnimType(String animType) {
    
        this.animType = animType;
    }
    
    public void setSpeed(String speed) {
    
        this.speed = speed;
    }
    
    public void setTextCallback(String textCallback) {
    
        this.textCallback = textCallback;
    }
    
    public void setCloseTime(String closeTime) {
    
        this.closeTime = closeTime;
    }
}
