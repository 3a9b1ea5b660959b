/*
 * Declares getters for a project's title, description, creator, last modifier and their dates.
 */
package com.jalvinex.sf.customization;

import java.util.Date;

public interface IProjectData {
    
    public String getTitle();
    public String getDescription();
    public String getCreatedBy();
    public String getLastModifiedBy();
    public Date getCreatedDate();
    public Date getLastModifiedDate();

}
