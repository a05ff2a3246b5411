/*
 * Renders a cell editor for a data grid column as a Struts UI component. Setters store raw tag
 * attribute text, and evaluateExtraParams, run at render time, evaluates most of it against the
 * value stack and hands it to the "tagrideditor" template as parameters. When no explicit data is
 * given but a collection is, it loads a code list from "baseService", filtered by the current
 * user's org unless filterOrg is "false", and serializes it to JSON. It also assigns a random id
 * when none is set and links the editor to its enclosing TaDataGridItem through the "gridItem"
 * parameter.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.codetable.domain.AppCode;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;
import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.webframework.session.UserSession;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "datagridEditor", tldBodyContent = "empty", tldTagClass = "com.pelronor.ta3.view.tag.TaDataGridEditorTag", description = "单元格编辑器")
public class TaDataGridEditor extends AbstractInputElement {

    /**
     * Template name returned by getDefaultTemplate, used when the tag does not name another
     * template.
     */
    public static final String TEMPLATE = "tagrideditor";
	public static final String COMPONENT_NAME = TaDataGridEditor.class.getName();
    /**
     * One generator shared by every instance, used only to build ids for tags that omit one.
     */
    private static final transient Random RANDOM = new Random();
    /**
     * Each field holds the attribute text exactly as written in the tag; evaluation happens later,
     * in evaluateExtraParams.
     */
    protected String type;
    protected String showSelectPanel;
    protected String editorData;
    protected String collection;
    protected String data;
    protected String filterOrg;
    protected String onKeyup;
    protected String max;
    protected String min;
    protected String precition;
    protected String validType;
    
    /**
     * Evaluated and passed through to the template; nothing else in this class reads these three.
     */
    protected String gridItemfn;
    protected String gridDatafn;
    protected String gridOptionfn;
    
    public TaDataGridEditor(ValueStack stack, HttpServletRequest request,
            HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (type != null) {
            addParameter("type", findString(type));
        }

        if (showSelectPanel != null) {
            // Unlike its neighbours, showSelectPanel is passed as written, without findString, so
            // an expression here reaches the template as plain text.
            addParameter("showSelectPanel", showSelectPanel);
        }
        if (editorData != null) {
            addParameter("editorData", findString(editorData));
        }
        if (collection != null) {
            addParameter("collection", findString(collection));
        }
        
        if(filterOrg!=null){
        	addParameter("filterOrg", findString(filterOrg));
        }
        if(max!=null){
        	addParameter("max", findString(max));
        }
        if(min!=null){
        	addParameter("min", findString(min));
        }
        if(precition!=null){
        	addParameter("precition", findString(precition));
        }
        if (validType != null) {
            addParameter("validType", findString(validType));
        }
        // required, onChange, onKeydown and onFocus are inherited fields; the setters below
        // override the parent's only to attach tag metadata.
        if (required != null) {
            addParameter("required", findString(required));
        }
        if (onChange != null) {
            addParameter("onChange", findString(onChange));
        }
        if (onKeydown != null) {
            addParameter("onKeydown", findString(onKeydown));
        }
        if (onFocus != null) {
            addParameter("onFocus", findString(onFocus));
        }
        if (onKeyup != null) {
            addParameter("onKeyup", findString(onKeyup));
        }
        
        if (gridItemfn != null) {
            addParameter("gridItemfn", findString(gridItemfn));
        }
        if (gridDatafn != null) {
            addParameter("gridDatafn", findString(gridDatafn));
        }
        if (gridOptionfn != null) {
            addParameter("gridOptionfn", findString(gridOptionfn));
        }
        //根据collection查库获取data
        if(data==null&&collection!=null&&!"".equals(collection)){
        	// The org stays null when there is no user session, and a null org is passed to
        	// getCodeList as is.
        	String org = null;
        	if(UserSession.getUserSession(request)!=null){
        		org = UserSession.getUserSession(request).getUser().getOrgId();
        	}
        	// filterOrg is compared as raw attribute text, not its evaluated value, so only the
        	// literal "false" turns off org filtering.
        	if("false".equals(filterOrg)){
        		org = null;
        	}
        	// The service is looked up by name on every render.
        	BaseService baseService = (BaseService) ServiceLocator.getService("baseService");
        	// Collection is evaluated with findString here too, like the "collection" parameter
        	// above.
        	List<AppCode> codeList = baseService.getCodeList(findString(collection),org);
        	StringBuilder dataBuf = new StringBuilder();
        	dataBuf.append("[");
        	// Builds a JSON array of {"id","name","py"} objects. For two codes the result is
        	// [{"id":"1","name":"a","py":"x"},{"id":"2","name":"b","py":"y"}]. An empty list gives
        	// []. Values are written as JSON strings, so quotes and backslashes are escaped.
        	for (Iterator<AppCode> iterator = codeList.iterator(); iterator.hasNext();) {
        		AppCode appCode = iterator.next();
        		dataBuf.append("{\"id\":" + JSonFactory.bean2json(appCode.getCodeValue()) + ",");
        		dataBuf.append("\"name\":" + JSonFactory.bean2json(appCode.getCodeDESC()) + ",");
        		dataBuf.append("\"py\":" + JSonFactory.bean2json(appCode.getPy()));
        		// The closing brace is written here rather than with py. Only the last element
        		// omits the trailing comma.
        		if (iterator.hasNext()) {
        			dataBuf.append("},");
				}else{
					dataBuf.append("}");
				}
			}
        	dataBuf.append("]");
        	// The generated text is already JSON, so it is added directly instead of going through
        	// findString.
        	this.addParameter("data", dataBuf.toString());
        }
        // Explicit data and the collection lookup never both run: the lookup requires data to be
        // null, so a set data attribute always wins.
        if(data!=null){
            addParameter("data", findString(data));
        }
        // A missing or empty id gets a random one. Math.abs(Integer.MIN_VALUE) is still negative,
        // so that one value is mapped to MAX_VALUE. For example, nextInt returning -5 gives
        // "taDataGridEditor_5". The field is set as well, so later code in this render sees the
        // id.
        if (id == null || id.length() == 0) {
            int random = RANDOM.nextInt();
            random = random == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(random);
            id = "taDataGridEditor_" + String.valueOf(random);
            addParameter("id", id);
        }
        
        // Precondition: the tag must be nested inside a TaDataGridItem, because the found ancestor
        // is used without a check. Its id is evaluated and passed as "gridItem" to tie the editor
        // to its column.
        TaDataGridItem taDataGridItem = (TaDataGridItem) findAncestor(TaDataGridItem.class);
        if(taDataGridItem.getId()!=null){
        	addParameter("gridItem", findString(taDataGridItem.getId()));
        }

    }

    @StrutsTagAttribute(name = "type", description = "设置编辑器类型,selectInput,text,date,dateTime,issue,number,bool,textArea。当设置成selectInput时，需要再设置collection属性", type = "String")
    public void setType(String type) {
        this.type = type;
    }
    
    @StrutsTagAttribute(name = "collection", description = "编辑器转码类型", type = "String")
    public void setCollection(String collection) {
        this.collection = collection;
    }

    @StrutsTagAttribute(name = "showSelectPanel", description = "true/false,默认false。当type为date,dateTime,issue时，可设置是否弹出日期面板", type = "String")
    public void setShowSelectPanel(String showSelectPanel) {
        this.showSelectPanel = showSelectPanel;
    }
    
    /**
     * data must be JSON text of the same id/name/py shape that the collection lookup produces,
     * because it replaces that lookup.
     */
    @StrutsTagAttribute(name = "data", description = "编辑器自定义初始化数据,例如：data=\"[{'id':1,'name':'aa','py':1},{'id':2,'name':'bb','py':2}]\"", type = "String")
    public void setData(String data) {
        this.data = data;
    }
    
    /**
     * Read both as raw text, in the "false" check, and through findString for the "filterOrg"
     * parameter.
     */
    public void setFilterOrg(String filterOrg) {
		this.filterOrg = filterOrg;
	}

    @StrutsTagAttribute(name = "editorData", description = "editorData,编辑框中为下拉框时，为下拉框数据，参见下拉框data", type = "String")
    public void setEditorData(String editorData) {
        this.editorData = editorData;
    }
    
    @StrutsTagAttribute(name = "max", description = "max，最大值,当你输入的大于此值时，自动变为此最大值", type = "String")
    public void setMax(String max) {
        this.max = max;
    }
    
    @StrutsTagAttribute(name = "min", description = "min，最小值，当你输入的小于此值时，自动变为此最小值", type = "String")
    public void setMin(String min) {
        this.min = min;
    }
    
    @StrutsTagAttribute(name = "precition", description = "precition，小数点位数，允许输入的小数位数", type = "String")
    public void setPrecition(String precition) {
        this.precition = precition;
    }
    
    @Override
    @StrutsTagAttribute(name = "onChange", description = "change事件,默认传入参数data，value,分别表示该行数据，修改后的值.例如：onChange=\"fnChange\",在javascript中，function fnChange(data,value) {var aac003 = data.aac003;alert(value)}", type = "String")
    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }
    
    @Override
    @StrutsTagAttribute(name = "onKeydown", description = "键盘事件,默认传入参数e,事件。例如：onKeydown=\"fnOnKeydown\",在javascript中，function fnOnKeydown(e){alert(e.keyCode)}", type = "String")
    public void setOnKeydown(String onKeydown) {
        this.onKeydown = onKeydown;
    }

    @Override
    @StrutsTagAttribute(name = "onFocus", description = "键盘事件,默认传入参数e,事件。例如：onFocus=\"fnonFocus\",在javascript中，function fnonFocus(e){}", type = "String")
    public void setOnFocus(String onFocus) {
        this.onFocus = onFocus;
    }    

    @StrutsTagAttribute(name = "onKeyup", description = "键盘事件,默认传入参数e,事件。例如：onKeyup=\"fnonKeyup\",在javascript中，function fnonKeyup(e){}", type = "String")
    public void setOnKeyup(String onKeyup) {
        this.onKeyup = onKeyup;
    } 
    
    @StrutsTagAttribute(name = "gridItemfn", description = "true/false,默认false，获取选中行时，是否获取该列数据", type = "String")
    public void setGridItemfn(String gridItemfn) {
		this.gridItemfn = gridItemfn;
	}
    
    @StrutsTagAttribute(name = "gridDatafn", description = "true/false,默认false，获取选中行时，是否获取该列数据", type = "String")
    public void setGridDatafn(String gridDatafn) {
		this.gridDatafn = gridDatafn;
	}
    
    @StrutsTagAttribute(name = "gridOptionfn", description = "true/false,默认false，获取选中行时，是否获取该列数据", type = "String")
    public void setGridOptionfn(String gridOptionfn) {
		this.gridOptionfn = gridOptionfn;
	}
    
    @StrutsTagAttribute(name = "validType", description = "验证类型，如:url，email，ip，integer，idcard，mobile，chinese，zipcode", type = "String")
    public void setValidType(String validType) {
        this.validType = validType;
    }
    
    @Override
    @StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false", type = "String")
    public void setRequired(String required) {
        this.required = required;
    }
   
}
