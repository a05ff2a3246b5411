<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box "message"/><@ta_attrs "messagetitle"/>>${(parameters.messagetitle!"")?html}</div>
