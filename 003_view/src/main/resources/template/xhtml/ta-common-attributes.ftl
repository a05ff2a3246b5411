<#--
  ta 标签公共输出，各模板引入后调用：
  <@ta_box cls/>    外层元素的 class（cls 在前）与 style
  <@ta_label/>      key 作为 label，必输时带 *
  <@ta_input/>      输入元素的 class（inputStyle）与 style（cssInput）
  <@ta_attrs skip/> id、name、value、title、tabindex、状态、事件，及其余简单参数（文本、数字、布尔）作 data-*；skip 为逗号分隔的参数名，不输出
-->
<#assign taOwn = ["templateDir","theme","escapedId","template","themeExpansionToken","expandTheme","nameValue","key","label","body",
  "cssClass","cssStyle","labelStyle","inputStyle","cssInput","id","name","value","title","tabindex","disabled","readonly",
  "readOnly","required","onclick","onClick","onDblClick","onFocus","onBlur","onKeydown","onKeyup","onselect","onChange"]>
<#function taStr v><#if v?is_string><#return v><#elseif v?is_number || v?is_boolean><#return v?c></#if><#return ""></#function>
<#function taPlain v><#return v?is_number || v?is_boolean || v?is_string && v.class.name == "java.lang.String"></#function>
<#function taOn v><#return taStr(v) == "true"></#function>
<#macro taAttr n v><#local s = taStr(v)><#if s?has_content> ${n}="${s?html}"</#if></#macro>
<#macro ta_box cls=""><@taAttr "class", (cls + " " + parameters.cssClass!"")?trim/><@taAttr "style", parameters.cssStyle!""/></#macro>
<#macro ta_input><@taAttr "class", parameters.inputStyle!""/><@taAttr "style", parameters.cssInput!""/></#macro>
<#macro ta_label><#if parameters.key?has_content><label<@taAttr "for", parameters.id!""/><@taAttr "style", parameters.labelStyle!""/>>${parameters.key?html}<#if taOn(parameters.required!"")><span class="required">*</span></#if></label></#if></#macro>
<#macro ta_attrs skip=""><#local p = parameters><#local skipped = skip?split(",")>
<#list ["id","name","value","title","tabindex"] as a><#if !skipped?seq_contains(a)><@taAttr a, p[a]!""/></#if></#list>
<#if taOn(p.disabled!"")> disabled="disabled"</#if><#if taOn(p.readonly!p.readOnly!"")> readonly="readonly"</#if><#t>
<#if taOn(p.required!"") && !skipped?seq_contains("required")> required="required"</#if><#t>
<@taAttr "onclick", p.onclick!p.onClick!""/><@taAttr "ondblclick", p.onDblClick!""/><@taAttr "onfocus", p.onFocus!""/><#t>
<@taAttr "onblur", p.onBlur!""/><@taAttr "onkeydown", p.onKeydown!""/><@taAttr "onkeyup", p.onKeyup!""/><#t>
<@taAttr "onselect", p.onselect!""/><@taAttr "onchange", p.onChange!""/><#t>
<#list p?keys as k><#if !taOwn?seq_contains(k) && !skipped?seq_contains(k) && taPlain(p[k])><@taAttr "data-" + k, p[k]/></#if></#list>
</#macro>
