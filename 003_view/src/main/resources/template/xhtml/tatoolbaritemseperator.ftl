<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<span<@ta_box "separator"/><@ta_attrs/>>|</span>
