<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<form<@ta_box "query"/><@ta_attrs "name,url"/><@taAttr "action", parameters.url!""/> method="post">
