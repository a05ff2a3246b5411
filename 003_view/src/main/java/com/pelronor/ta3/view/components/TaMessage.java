/*
 * Holds the attributes of a message popup shown in the lower-right corner and rendered with the
 * "tamessage" template. The setters store each attribute as a raw string. After the superclass
 * evaluation, evaluateExtraParams evaluates each non-null attribute with findString and adds it as
 * a template parameter. Height and width lose a trailing "px" so the template receives bare
 * numbers. Unset attributes add no parameter.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "message", tldTagClass = "com.pelronor.ta3.view.tag.TaMessageTag", description = "用于显示右下角消息提示框", tldBodyContent = "empty")
public class TaMessage extends AbstractInputElement {
   public static final String TEMPLATE = "tamessage"; //模板文件

   public static final String COMPONENT_NAME = TaMessage.class.getName();

   /**
    * Raw height and width; a trailing "px" is removed only when the parameters are built.
    */
   protected String height;
   protected String width;
   protected String messagetitle;
   protected String animType;
   protected String speed;
   protected String textCallback;
   protected String closeTime;

   public TaMessage(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
       super(stack, request, response);
   }

   /**
    * 默认调用的模板文件
    */
   protected String getDefaultTemplate() {
       return TEMPLATE;
   }

   /**
    * 用于在模板文件中使用的参数
    */
   @Override
   public void evaluateExtraParams() {
       super.evaluateExtraParams();
       if(null != height) {
           String heightText = findString(height);
           // The text is cut at the first "px" when it ends with "px": "300px" gives "300", and
           // "300" passes unchanged. No numeric check is made.
           addParameter("height", heightText.endsWith("px")? heightText.substring(0,heightText.indexOf("px")): heightText );
       }
       if(null != width) {
           String widthText = findString(width);
           // Same rule as height: "130px" gives "130".
           addParameter("width", widthText.endsWith("px")? widthText.substring(0,widthText.indexOf("px")): widthText );
       }
       if(null != messagetitle) {
           addParameter("messagetitle", findString(messagetitle));
       }
       if(null != animType) {
           addParameter("animType", findString(animType));
       }
       if(null != speed) {
           addParameter("speed", findString(speed));
       }
       if(null != textCallback) {
           // The evaluated string is passed as a function name, not as the popup text; the
           // template is left to call it.
           addParameter("textCallback", findString(textCallback));
       }
       if(null != closeTime) {
           // Passed as the evaluated string; milliseconds per the attribute description, with no
           // numeric check here.
           addParameter("closeTime", findString(closeTime));
       }
   }

   /**
    * display and id only add tag metadata; their storage and handling stay in the superclass.
    */
   @StrutsTagAttribute( name = "display", description = "true/false，是否显示提示框,默认true，显示", type = "String", rtexprvalue = true)
   @Override
   public void setDisplay(String display) {
       super.setDisplay(display);
   }

   @StrutsTagAttribute( name = "id", description = "id，必填，唯一", type = "String", required = true, rtexprvalue = true)
   @Override
   public void setId(String id) {
       super.setId(id);
   }

   @StrutsTagAttribute( name = "height", description = "弹出框的高度,例如：height=\"300\",默认为200", type = "String", rtexprvalue = true)
    public void setHeight(String height) {
       // Stored unevaluated; findString and the "px" trimming happen in evaluateExtraParams.
       this.height = height;
    }

    @StrutsTagAttribute( name = "width", description = "弹出框的宽度,例如：width=\"130\",默认为300", type = "String", rtexprvalue = true)
    public void setWidth(String width) {
       this.width = width;
    }

    @StrutsTagAttribute( name = "messagetitle", description = "弹出框标题,默认为\"消息提示\"", type = "String", rtexprvalue = true)
    public void setMessagetitle(String messagetitle) {
       this.messagetitle = messagetitle;
    }

    @StrutsTagAttribute( name = "animType", description = "弹出框动画效果,有slide，fade，show三种效果，默认为show", type = "String", rtexprvalue = true)
    public void setAnimType(String animType) {
       // Any string is stored; the three effects named in the description are not checked here.
       this.animType = animType;
    }
    @StrutsTagAttribute( name = "speed", description = "页面加载后弹出框经过speed的时间显示，点击关闭按钮后弹出框消失的时间，默认1000(1秒)", type = "String", rtexprvalue = true)
    public void setSpeed(String speed) {
       this.speed = speed;
    }
    @StrutsTagAttribute( name = "textCallback", description = "回调函数，提示框中显示的内容，需要返回一个字符串，例如:textCallback=\"fnCallback\"，在js中function fnCallback(){return '返回一个字符串'}", type = "String", rtexprvalue = true)
    public void setTextCallback(String textCallback) {
       this.textCallback = textCallback;
    }

    @StrutsTagAttribute(name = "closeTime", description = "弹出框自动关闭时间，默认不自动关闭，设置后会自动关闭，例如:closeTime=\"3000\",表示3秒后自动关闭", type = "String", rtexprvalue = true)
    public void setCloseTime(String closeTime) {
       this.closeTime = closeTime;
    }
}
