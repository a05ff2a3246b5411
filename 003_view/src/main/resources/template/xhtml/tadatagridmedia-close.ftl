<#include "/${parameters.templateDir}/${parameters.expandTheme}/tadatagrid-close.ftl"/>
