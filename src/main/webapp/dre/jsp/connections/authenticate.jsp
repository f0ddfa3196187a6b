<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Authenticate connection</title></head>
<body>
<h1>Authenticate connection</h1>
<c:if test="${not empty param.responseMessage}">
<p id="responseMessage"><c:out value="${param.responseMessage}"/></p>
</c:if>
<c:if test="${not empty requestScope.authParams}">
<p id="authParams"><c:out value="${requestScope.authParams}"/></p>
<p id="dependencies"><c:out value="${requestScope.dependencies}"/></p>
</c:if>
</body>
</html>
