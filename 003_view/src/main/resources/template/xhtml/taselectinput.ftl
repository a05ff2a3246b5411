<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<#-- data 为 JSON，或文档所示的单引号写法 [{'id':'1','name':'男'}]；不能解析时只作 data-data 输出 -->
<#assign d = taStr(parameters.data!"[]")><#if !d?contains('"')><#assign d = d?replace("'", '"')></#if>
<#attempt><#assign opts = d?eval_json><#recover><#assign opts = []></#attempt>
<#assign v = taStr(parameters.value!"")>
<div<@ta_box/>><@ta_label/><select<@ta_attrs opts?has_content?then("value,data", "value")/>><#t>
<#list opts as o><option value="${taStr(o.id!"")?html}"<#if taStr(o.id!"") == v> selected="selected"</#if>>${taStr(o.name!"")?html}</option></#list></select></div>
