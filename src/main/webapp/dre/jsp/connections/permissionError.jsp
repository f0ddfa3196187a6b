<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Connections</title></head>
<body>
<p>You do not have permission to view connections.</p>
</body>
</html>
