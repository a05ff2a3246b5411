<#include "/${parameters.templateDir}/${parameters.expandTheme}/ta-common-attributes.ftl"/>
<div<@ta_box/>><@ta_label/><input type="text"<@ta_input/><@ta_attrs/>/></div>
