<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<#attempt><#assign opts = (parameters.data!"[]")?eval_json><#recover><#assign opts = []></#attempt>
<#assign v = taStr(parameters.value!"")>
<div<@ta_box/>><@ta_label/><select<@ta_attrs opts?has_content?then("value,data", "value")/>><#t>
<#list opts as o><option value="${taStr(o.id!"")?html}"<#if taStr(o.id!"") == v> selected="selected"</#if>>${taStr(o.name!"")?html}</option></#list></select></div>
