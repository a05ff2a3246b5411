<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<form<@ta_box "query"/><@ta_attrs "url"/><@taAttr "action", parameters.url!""/> method="post">
