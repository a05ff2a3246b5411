<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="ta" uri="/ta-tags" %>
<%-- ta 标签示例：表单中的文本框、码表下拉框（码表类型 aac004）、日期框和按钮 --%>
<!DOCTYPE html>
<html>
<head><title>ta 标签示例</title></head>
<body>
<ta:form id="exampleForm" action="example.jsp">
	<ta:text id="userName" key="姓名" required="true" maxLength="20"/>
	<ta:selectInput id="sex" key="性别" collection="aac004"/>
	<ta:date id="birthday" key="出生日期"/>
	<ta:button id="save" key="提交" type="submit"/>
</ta:form>
</body>
</html>
