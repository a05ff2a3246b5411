<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box/><@ta_attrs "name,bodyClass,bodyStyle"/>><#if parameters.key?has_content><div class="panel-header">${parameters.key}</div></#if><#t>
<div<@taAttr "class", ("panel-body " + parameters.bodyClass!"")?trim/><@taAttr "style", parameters.bodyStyle!""/>>
