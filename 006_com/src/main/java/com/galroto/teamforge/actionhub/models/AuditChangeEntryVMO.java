/*
 * Lombok @Data bean of one audited property change; the underscored field names carry over to the
 * generated accessors, such as getOld_value.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.Date;

import lombok.Data;

/**
 * View model of one audited change with its entry's operation, user and time.
 */
@Data
public class AuditChangeEntryVMO {

    private Long id;
    private String old_value;
    private String new_value;
    private String operation;
    private String created_by_id;
    private Date date;
    private String property_name;
}
