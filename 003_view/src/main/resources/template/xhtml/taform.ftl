<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<form<@ta_box/><@ta_attrs "action,methord,enctype,onsubmit"/><@taAttr "action", parameters.action!""/><@taAttr "method", parameters.methord!""/><@taAttr "enctype", parameters.enctype!""/><@taAttr "onsubmit", parameters.onsubmit!""/>>
