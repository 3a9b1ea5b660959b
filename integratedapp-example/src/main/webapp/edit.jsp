<%-- Example integrated application: a page on which the user (?user=) edits an object (?object=)
     of the app linked (?linkId=) in a project (?project=). --%>
<%@ page contentType="text/plain; charset=UTF-8" import="com.galroto.ce.soap60.integratedapps.util.IntegratedAppSupport, java.util.ArrayList" %>
<%@ taglib prefix="ia" uri="http://schema.galroto.com/ce/soap60/integratedapps" %>
<%
    session.setAttribute("intAppSupport", new IntegratedAppSupport(application.getInitParameter("ctfbaseurl"),
            request.getParameter("project"), request.getParameter("linkId"), request.getParameter("user")));
    ArrayList<String> edited = new ArrayList<String>();
    edited.add(request.getParameter("object"));
    session.setAttribute("Edit", edited);
%>
${ia:headerUrl(pageContext.request)}
