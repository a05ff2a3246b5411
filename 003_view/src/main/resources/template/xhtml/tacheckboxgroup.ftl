<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box/><@ta_attrs "name,required,data"/>><@ta_label/><#t>
<#list parameters.data![] as o><input type="checkbox" id="${parameters.id?html}_${o?index}" name="dto['${parameters.id?html}']" value="${taStr(o.id!"")?html}"/><label for="${parameters.id?html}_${o?index}">${taStr(o.name!"")?html}</label></#list>
