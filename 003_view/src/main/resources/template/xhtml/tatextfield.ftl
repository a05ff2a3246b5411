<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box/>><@ta_label/><input type="${(parameters.type!"text")?html}"<@ta_input/><@ta_attrs "type"/>/></div>
