<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box "tab"/><@ta_attrs "name"/>><#if parameters.key?has_content><div class="tab-title">${parameters.key}</div></#if>
