<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box "datagrid"/><@ta_attrs "name"/>><table><thead><tr>
