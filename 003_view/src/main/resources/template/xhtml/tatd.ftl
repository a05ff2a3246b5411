<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<td<@ta_box/><@ta_attrs "name,rowspan,colspan,align,valign,width,height,content,fullContent"/><#list ["rowspan","colspan","align","valign","width","height"] as a><@taAttr a, parameters[a]!""/></#list><@taAttr "title", parameters.fullContent!""/>>${(parameters.content!"")?html}
