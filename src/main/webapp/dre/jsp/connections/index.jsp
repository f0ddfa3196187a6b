<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Connections</title></head>
<body>
<h1>Connections</h1>
</body>
</html>
