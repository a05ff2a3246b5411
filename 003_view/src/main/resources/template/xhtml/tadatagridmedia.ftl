<#include "/${parameters.templateDir}/${parameters.expandTheme}/tadatagrid.ftl"/>
