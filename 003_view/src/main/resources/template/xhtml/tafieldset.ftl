<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<fieldset<@ta_box/><@ta_attrs "name"/>><#if parameters.key?has_content><legend<@taAttr "align", parameters.keyAlign!""/>>${parameters.key}</legend></#if>
