/*
 * Backs the form tag as a container element that renders an opening template "taform" and a
 * closing template "taform-close". Setters only store the raw attribute strings.
 * evaluateExtraParams later resolves each one that was set through findString against the value
 * stack, and publishes it as a template parameter under the same name. The submit method falls
 * back to "POST" when unset, and a missing or empty id is replaced by a generated "taform_" id.
 * The layout and styling setters override the parent only to attach tag attribute metadata, and
 * pass the value to it unchanged.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "form", tldTagClass = "com.pelronor.ta3.view.tag.TaFormTag", description = "生成form元素", tldBodyContent = "JSP")
public class TaForm extends AbstractContainerElement {

	public static final String TEMPLATE = "taform";
	public static final String TEMPLATE_CLOSE = "taform-close";

	public static final String COMPONENT_NAME = TaForm.class.getName();

	/**
	 * One generator is shared by every form instance, and it is used only to make fallback ids.
	 */
	private static final transient Random RANDOM = new Random();

	protected String action;
	protected String enctype;
    protected String onsubmit;
	
	protected String fit;
	protected String heightDiff;
	/**
	 * Submit method; when null, evaluateExtraParams passes the literal "POST" instead.
	 */
	protected String methord;

	public TaForm(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Names the template for the start of the form, paired with the closing template that
	 * getDefaultTemplate returns.
	 */
	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	@Override
	public void evaluateExtraParams() {
		// The parent is called first so its shared parameters are in place before the
		// form-specific ones below.
		super.evaluateExtraParams();
		
		// Each attribute is passed only when set, after findString evaluates it as an expression;
		// unset attributes add no parameter.
		if (null != this.action) {
            this.addParameter("action", this.findString(this.action));
        }
        if (null != this.enctype) {
            this.addParameter("enctype", this.findString(this.enctype));
        }
        if (null != this.onsubmit) {
            this.addParameter("onsubmit", this.findString(this.onsubmit));
        }

        if (null != this.fit) {
            this.addParameter("fit", this.findString(this.fit));
        }

        if (null != this.heightDiff) {
            this.addParameter("heightDiff", this.findString(this.heightDiff));
        }
	
        // Unlike the other attributes, the default is the literal "POST" and is not evaluated
        // through findString.
        if (null!=this.methord){
        	this.addParameter("methord", this.findString(this.methord));
        }else{
        	this.addParameter("methord", "POST");
        }
        
        // Builds an id from a random int: nextInt giving -42 becomes 42 through Math.abs, and the
        // id is "taform_42". Math.abs(Integer.MIN_VALUE) stays negative, so that one value is
        // mapped to Integer.MAX_VALUE, giving "taform_2147483647". Generated ids are random and
        // are not checked against other ids on the page.
        if (this.id == null || this.id.length() == 0) {
            final int randInt = TaForm.RANDOM.nextInt();
            final int randomId = (randInt == Integer.MIN_VALUE) ? Integer.MAX_VALUE : Math.abs(randInt);
            // The field is set as well as the parameter, so later reads of id see the generated
            // value instead of null or empty.
            this.id = "taform_" + String.valueOf(randomId);
            this.addParameter("id", this.id);
        }
	}

	/**
	 * Overrides like this one only add the tag attribute description; the parent stores the value.
	 */
	@Override
	@StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1,表示分为一列", type = "String", rtexprvalue = true)
	public void setCols(String cols) {
		super.setCols(cols);
	}
	
	@Override
	@StrutsTagAttribute(name = "columnWidth", description = "设置父容器layout为column布局的时候自定义占用容器行宽度百分比，可设置值为0-1之间的小数，如:0.1则表示占该行的1/10", type = "String", rtexprvalue = true)
	public void setColumnWidth(String columnWidth) {
		super.setColumnWidth(columnWidth);
	}
	
	@Override
	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
	public void setCssClass(String cssClass) {
		super.setCssClass(cssClass);
	}
	
	@Override
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"表示容器顶部向内占用10个像素", type = "String")
	public void setCssStyle(String cssStyle) {
		super.setCssStyle(cssStyle);
	}
	
	@Override
	@StrutsTagAttribute(name = "id", description = "组件id页面唯一", type = "String")
	public void setId(String id) {
		super.setId(id);
	}

	@Override
	@StrutsTagAttribute(name = "layout", description = "设置该容器对子组件的布局类型，有column/border，column为按列布局，border按中西南北中布局，默认column并分为一列，如要制定列数设置cols属性", type = "String")
	public void setLayout(String layout) {
		super.setLayout(layout);
	}
	
	@Override
	@StrutsTagAttribute(name = "layoutCfg", description = "设置layout为border布局的时候布局的参数配置，如:layoutCfg=\"{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}\"分别代表东西南北的宽度高度", type = "String")
	public void setLayoutCfg(String layoutCfg) {
		super.setLayoutCfg(layoutCfg);
	}
	
	@Override
	@StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，如span=‘2’表示跨两列", type = "String", rtexprvalue = true)
	public void setSpan(String span) {
		super.setSpan(span);
	}
	
	@StrutsTagAttribute(name = "action", description = "form提交的地址，一般不需要设置", type = "String")
	public void setAction(String action) {
		this.action = action;
	}
	
	
	@StrutsTagAttribute(name = "enctype", description = "设置form提交的类型，如果是文件上传必须设置为multipart/form-data，一般不设置", type = "String")
	public void setEnctype(String enctype) {
		this.enctype = enctype;
	}

	public void setOnsubmit(String onsubmit) {
		this.onsubmit = onsubmit;
	}

	@StrutsTagAttribute(name = "fit", description = "是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。</br>该组件兄弟组件间只能有一个设置fit=true。</br>如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差", type = "String")
	public void setFit(String fit) {
		this.fit = fit;
	}

	@StrutsTagAttribute(name = "heightDiff", description = "true/false ,当fit设置为true的时候组件底部高度补差，后同级后面的组件留下一定高度，如:heightDiff=\"100\",不需要加px", type = "String")
	public void setHeightDiff(String heightDiff) {
		this.heightDiff = heightDiff;
	}
	
	@StrutsTagAttribute(name = "methord", description = "提交模式文件上传使用，post或get，一般不需要设置", type = "String")
	public void setMethord(String methord) {
		this.methord = methord;
	}

}
