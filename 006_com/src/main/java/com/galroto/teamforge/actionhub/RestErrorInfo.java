package com.galroto.teamforge.actionhub;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RestErrorInfo {

   final public String detail;   // Detail text supplied by the caller
   final public String message;  // Info detailing the exception message.

    /**
     * JAXB needs a no-arg constructor; both fields default to empty strings here.
     */
    public RestErrorInfo() {
        this.message = "";
        this.detail = "";
    }
    public RestErrorInfo(Exception ex, String detail) {
        super();
        this.message = ex.getLocalizedMessage();
        this.detail = detail;
    }
}
