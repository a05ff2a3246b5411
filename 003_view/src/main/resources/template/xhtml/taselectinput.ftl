<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<#-- data 为 JSON，或文档所示的单引号写法 [{'id':'1','name':'男'}]；不能解析时只作 data-data 输出 -->
<#assign json = taStr(parameters.data!"[]")><#if !json?contains('"')><#assign json = json?replace("'", '"')></#if>
<#attempt><#assign opts = json?eval_json><#recover><#assign opts = []></#attempt>
<#assign selectedValue = taStr(parameters.value!"")>
<div<@ta_box/>><@ta_label/><select<@ta_attrs opts?has_content?then("value,data", "value")/>><#t>
<#list opts as o><option value="${taStr(o.id!"")?html}"<#if taStr(o.id!"") == selectedValue> selected="selected"</#if>>${taStr(o.name!"")?html}</option></#list></select></div>
